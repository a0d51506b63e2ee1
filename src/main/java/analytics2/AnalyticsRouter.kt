package analytics2

import analytics.events2.AttributeMapEvent
import analytics.events2.Event2
import analytics.events2.TrackableEvent
import android.app.Activity
import android.content.Context
import callbacks.PaymentListener
import com.newrelic.agent.android.instrumentation.Instrumented
import java.lang.ref.WeakReference
import logging.AppLogger

/**
 * This class routes analytics event requests to the handler that matches their type.
 *
 * @param context the current Android context
 * @param dispatcher the dispatcher that funnels the events from the various triggers to this component
 * @param nameResolver tool to map between internal screen classes to public screen names
 */
@Instrumented
class AnalyticsRouter(
  context: Context?,
  dispatcher: AnalyticsEventBus,
  val nameResolver: ScreenNameMapper
) {

  /** Tracks the Activity of current focus to provide context for analytics events */
  var currentActivity: WeakReference<Activity>? = null

  init {
    val listeners = dispatcher.listeners
    // Touches AnalyticsUtils so the object is initialised before any events arrive.
    val names = AnalyticsUtils.screenNames // loads data

    // Shared preferences holding the user properties that are added to each event.
    AnalyticsUtils.userPropertiesPrefs = context!!.getSharedPreferences("ca.renlerix.retail.prefs_file_user_properties",
        Context.MODE_PRIVATE)

    // Register the forwarder that matches the installed package.
    val packageName: String? = context.packageName
    // This is a substring match. A package matching neither pair gets no forwarder, so this router
    // receives no events.
    if (packageName!!.contains("ca.renlerix.retail.dratabex") || packageName.contains("com.simplygood.ct")) {
      listeners.add(MainAppEventForwarder(this))
    } else if (packageName.contains("com.dratabex.triangle") || packageName.contains("ca.dratabex.triangle.ng")) {
      listeners.add(AltAppEventForwarder(this))
    }
  }

  /**
   * Dispatch an event to the handler for its type. Unhandled event types are logged.
   *
   * @param event the event to be logged
   */
  fun route(event: Event2) {
    // A new handler is created for each event, so no state carries over between events.
    var handler: PaymentListener? = null
    // The branches are checked in order: an event that matches more than one type goes only to the
    // first matching handler.
    if (event is ScreenEvent) {
      handler = ViewEventListener(this)
    } else if (event is TrackableEvent) {
      handler = CustomEventListener()
    } else if (event is AttributeMapEvent) {
      handler = UserPropertyPrefsListener()
    } else {
      // Unmatched events are only logged as a warning and are not forwarded.
      AppLogger.w("Unhandled analytics event: %s.", event)
    }
    if (handler != null) {
      handler.handle(event)
    }
  }
}
