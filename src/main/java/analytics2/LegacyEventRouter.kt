/*
 * Listens on the event bus and, for each event, creates a fresh handler chosen by the event's type
 * and passes the event to it; the screen-view and handled-exception handlers also receive the
 * ActivityTrackingAnalytics instance.
 */
package analytics2

import analytics.events2.AttributeMapEvent
import analytics.events2.BreadcrumbLogEvent
import analytics.events2.Event2
import analytics.events2.ExceptionEvent
import analytics.events2.TrackableEvent
import callbacks.PaymentListener
import logging.AppLogger

/**
 * This component forwards event bus events to the handler that matches their type.
 *
 * @param router the parent ActivityTrackingAnalytics component
 */
class LegacyEventRouter(val router: ActivityTrackingAnalytics) : AnalyticsEventBus.Listener {

  override fun onEvent(event: Event2) {
    var handler: PaymentListener? = null
    // The checks run in order, so an event matching several types goes only to the first match;
    // for example, a ScreenEvent that is also a TrackableEvent gets only the screen handler.
    if (event is ScreenEvent) {
      handler = NewRelicScreenViewHandler(router)
    } else if (event is TrackableEvent) {
      handler = NewRelicCustomEventHandler()
    } else if (event is AttributeMapEvent) {
      handler = NewRelicAttributeHandler()
    } else if (event is BreadcrumbLogEvent) {
      handler = NewRelicBreadcrumbHandler()
    } else if (event is ExceptionEvent) {
      handler = NewRelicHandledExceptionHandler(router)
    } else {
      // Unmatched events are only logged, and handler stays null.
      AppLogger.w("Unhandled analytics event: %s.", event)
    }
    if (handler != null) {
      handler.handle(event)
    }
  }
}
