package analytics2

import analytics.events2.Event2
import analytics.events2.TrackableEvent
import callbacks.PaymentListener
import com.kochava.tracker.events.Event

/**
 * This component converts trackable events into custom event logs after filtering.
 */
class CustomEventListener : PaymentListener {

  override fun handle(event: Event2) {
    val trackable = event as TrackableEvent

    // Excluded names are dropped before the block list is checked and before anything is built.
    if (setOf(*EventAllowLists.networkAndCommerceEvents).contains(trackable.name)) {
      return // Skip events that are explicitly excluded.
    }

    val eventName = trackable.name
    val screenNames = AnalyticsUtils.screenNames
    if (AnalyticsUtils.blockedEventNames.contains(eventName)) {
      return  // This event name is on the block list, so drop it!
    }

    // Build the custom event; an empty validated name becomes "".
    // The name is limited to 256 characters; a null name builds the event with the name "".
    val builder = Event.buildWithEventName(trackable.name)
    trackable.params?.let { bundle ->
      var keys = bundle.keySet()
      // This removes from the event's own bundle, not a copy. For example, 9 keys including
      // "currency" leaves 8.
      if (keys.size > 8) {
        // With more than 8 parameters, "currency" is dropped.
        bundle.remove("currency")
        keys = bundle.keySet()
      }
      for (key in keys) {
        val value = bundle.get(key)
        var renamedKey = key
        // For these two events "value" is sent as "value", because addParameter renames
        // "use_same_value" back to it. For all other events it becomes "price".
        if (trackable.name == "add_to_cart" || trackable.name == "product_reco_click") {
          // "use_same_value" is sent as "value", whereas "value" would be renamed to "price".
          if (key == "value") {
            renamedKey = "use_same_value"
          }
        }
        // Null values are skipped inside addParameter.
        AnalyticsUtils.addParameter(builder, renamedKey, value)
      }
    }

    // Append current property values and log the event.
    AnalyticsUtils.addStoredProperties(builder)
    builder.send()
  }
}
