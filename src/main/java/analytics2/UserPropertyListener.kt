package analytics2

import analytics.events2.AttributeMapEvent
import analytics.events2.Event2
import callbacks.PaymentListener

/**
 * This component registers attribute map values as Firebase user properties.
 *
 * @param analytics the parent AnalyticsBase instance, which holds the Firebase instance
 */
class UserPropertyListener(
  val analytics: AnalyticsBase
) : PaymentListener {

  override fun handle(event: Event2) {
    // The cast throws for non-AttributeMapEvent input; every entry is set, with no key filtering.
    val attributeMap = (event as AttributeMapEvent).map
    for ((key, value) in attributeMap) {
      analytics.firebaseAnalytics.setUserProperty(key, value)
    }
  }
}
