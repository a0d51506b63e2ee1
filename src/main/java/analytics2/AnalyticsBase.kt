package analytics2

import android.app.Activity
import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.newrelic.agent.android.instrumentation.Instrumented
import java.lang.ref.WeakReference

/**
 * This component is the base for Firebase analytics. It owns the instance of Firebase and
 * registers an AnalyticsEventDispatcher on the event bus.
 *
 * @param context the current Android context
 * @param dispatcher the event bus
 * @param nameResolver tool to map between internal screen classes to public screen names
 */
@Instrumented
abstract class AnalyticsBase(
  context: Context,
  dispatcher: AnalyticsEventBus,
  val nameResolver: ScreenNameMapper
) {

  /**
   * Held weakly so an Activity that has been destroyed can still be garbage collected.
   */
  var currentActivity: WeakReference<Activity>? = null
  val firebaseAnalytics: FirebaseAnalytics

  init {
    firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    val bridge = AnalyticsEventDispatcher(this)
    // The same dispatcher instance is added to both lists, so it receives events delivered through
    // either of them.
    dispatcher.otherListeners.add(bridge)
    dispatcher.listeners.add(bridge)
  }
}
