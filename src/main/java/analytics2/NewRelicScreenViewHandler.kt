/*
 * For a ScreenEvent seen while a started activity is still referenced, records a New Relic custom
 * event and a breadcrumb. Both carry the screen name, taken from customName or else from the
 * mapper, as screen_name.
 */
package analytics2

import analytics.events2.Event2
import callbacks.PaymentListener
import com.newrelic.agent.android.NewRelic

class NewRelicScreenViewHandler(
    private val analytics: ActivityTrackingAnalytics
) : PaymentListener {
    override fun handle(event: Event2) {
        if (analytics.activity?.get() != null) {
            val screenEvent: ScreenEvent = event as ScreenEvent

            val screenName: String? = screenEvent.customName ?: analytics.screenMapper.mapScreenName(screenEvent.screenClass)
            if (screenName != null) {
                val attributes: Map<String, Any> = singletonMapOf("screen_name", screenName)

                val category: String = analytics.nameProvider.resolveScreenName()
                NewRelic.recordCustomEvent(category, screenEvent.newRelicName, attributes)
                // For example, the screen name "Cart" gives the breadcrumb "User opened Cart
                // screen".
                NewRelic.recordBreadcrumb("User opened $screenName screen", attributes)
            }
        }
    }
}
