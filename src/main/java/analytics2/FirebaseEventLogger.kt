package analytics2

import analytics.events2.Event2
import analytics.events2.TrackableEvent
import callbacks.PaymentListener

/**
 * This component logs requested analytics events to Firebase.
 *
 * @param analytics the parent AnalyticsBase instance, which holds the Firebase instance
 */
class FirebaseEventLogger(
  val analytics: AnalyticsBase
) : PaymentListener {

  override fun handle(event: Event2) {
    // The cast throws ClassCastException for any event that is not a TrackableEvent, so only
    // trackable events may be routed here.
    val trackable = event as TrackableEvent
    val name = trackable.name

    // Skip events that are explicitly excluded from Firebase.
    if (setOf(*EventAllowLists.networkAndCommerceEvents).contains(name)) {
      return
    }

    // Log a copy of the parameters; product events drop "fb_content_id" from it.
    val logName = trackable.name
    // Copying first means removing "fb_content_id" below leaves the event's own bundle unchanged.
    var logParams = trackable.params?.deepCopy()
    if (logParams != null && EventAllowLists.productEvents.contains(name)) {
      logParams.remove("fb_content_id")
    }
    // Events without params are logged with a null bundle.
    analytics.firebaseAnalytics.logEvent(logName, logParams)
  }
}
