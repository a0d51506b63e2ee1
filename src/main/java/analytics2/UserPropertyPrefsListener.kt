/*
 * Saves the attribute map entries whose keys appear in AnalyticsUtils.userPropertyKeys into the
 * user-property preferences.
 */
package analytics2

import analytics.events2.AttributeMapEvent
import analytics.events2.Event2
import callbacks.PaymentListener

/**
 * This component stores the allowed attribute map values in SharedPreferences.
 */
class UserPropertyPrefsListener : PaymentListener {

  override fun handle(event: Event2) {
    val attributeMap = (event as AttributeMapEvent).map
    val screenNames = AnalyticsUtils.screenNames // loads data
    for ((key, value) in attributeMap) {
      if (AnalyticsUtils.userPropertyKeys.contains(key)) {
        // "NULL" in any case is stored as "", which addStoredProperties later reads as false or an
        // empty string.
        val adjustedValue = if ("NULL".equals(value, ignoreCase = true)) "" else value
        // Nothing is saved while userPropertiesPrefs is null.
        AnalyticsUtils.userPropertiesPrefs?.edit()?.putString(key, adjustedValue)?.apply()
      }
    }
  }
}
