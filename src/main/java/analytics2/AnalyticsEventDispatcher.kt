/*
 * Routes each bus event to a handler that is built anew for that event and chosen by its type:
 * ScreenEvent, TrackableEvent or AttributeMapEvent. Any other type is only logged as a warning.
 */
package analytics2

import analytics.events2.AttributeMapEvent
import analytics.events2.Event2
import analytics.events2.TrackableEvent
import callbacks.PaymentListener
import logging.AppLogger

internal class AnalyticsEventDispatcher(private val analyticsBase: AnalyticsBase) : AnalyticsEventBus.Listener {
    override fun onEvent(event: Event2) {
        // The checks run in this order, so an event matching more than one type goes to the first
        // match.
        val handler: PaymentListener? = if (event is ScreenEvent) {
            FirebaseScreenViewHandler(analyticsBase)
        } else if (event is TrackableEvent) {
            FirebaseEventLogger(analyticsBase)
        } else if (event is AttributeMapEvent) {
            UserPropertyListener(analyticsBase)
        } else {
            AppLogger.w("Unhandled analytics event: %s.", event)
            null
        }

        if (handler != null) {
            handler.handle(event)
        }
    }
}
