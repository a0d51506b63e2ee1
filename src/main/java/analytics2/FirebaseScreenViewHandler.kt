/*
 * Logs a Firebase screen_view event for a ScreenEvent while a started activity is still
 * referenced. It names the screen by customName or, failing that, by the mapper's name for its
 * fragment class.
 */
package analytics2

import analytics.events2.Event2
import android.os.Bundle
import callbacks.PaymentListener

internal class FirebaseScreenViewHandler(private val analyticsBase: AnalyticsBase) : PaymentListener {
    override fun handle(event: Event2) {
        if (analyticsBase.currentActivity?.get() != null) {
            val screenEvent = event as ScreenEvent
            val screenName: String? = screenEvent.customName ?: analyticsBase.nameResolver.mapScreenName(screenEvent.screenClass)

            val screenParameters = Bundle()
            screenParameters.putString("screen_name", screenName)
            // If both sources give null, nothing is logged.
            if (screenName != null) {
                analyticsBase.firebaseAnalytics.logEvent("screen_view", screenParameters)
            }
        }
    }
}
