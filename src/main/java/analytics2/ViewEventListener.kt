package analytics2

import analytics.events2.Event2
import callbacks.PaymentListener
import com.kochava.tracker.events.Event
import com.kochava.tracker.events.EventType

/**
 * This component converts screen events into "VIEW" events for the allowed screen names, while an
 * activity is in focus.
 *
 * @param router the parent AnalyticsRouter instance which tracks the current activity
 */
class ViewEventListener(
  val router: AnalyticsRouter
) : PaymentListener {
  override fun handle(event: Event2) {
    // No VIEW event is produced if no activity was set or its weak reference has been cleared.
    if (router.currentActivity?.get() == null) {
      return
    }

    val nameMapper = router.nameResolver
    val screenEvent = event as ScreenEvent
    val allowedNames = AnalyticsUtils.screenNames
    // A custom name takes precedence; otherwise the mapper's result is used, and a null result
    // means nothing is logged.
    val screenClass = screenEvent.customName ?: nameMapper.mapScreenName(screenEvent.screenClass)
    if (screenClass != null && allowedNames.contains(screenClass)) {
      val builder = Event.buildWithEventType(EventType.VIEW)
      builder.setCustomStringValue("name", screenClass)
      // Stored user properties are appended after "name", so every VIEW event carries them.
      AnalyticsUtils.addStoredProperties(builder)
      builder.send()
    }
  }
}
