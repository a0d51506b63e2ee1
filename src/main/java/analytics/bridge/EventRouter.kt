package analytics.bridge

import analytics.events2.AttributeMapEvent
import analytics.events2.Event2
import analytics.events2.TrackableEvent
import analytics2.AnalyticsEventBus
import app.analytics.events2.BrazeAttributeTracker
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties

/**
 * Forwards bus events to Braze while the tracker is initialized: attribute maps become custom
 * user attributes, trackable events custom events with their params as properties.
 */
class EventRouter(private val tracker: BrazeAttributeTracker) : AnalyticsEventBus.Listener {

    override fun onEvent(event: Event2) {
        if (!tracker.initialized) return
        when (event) {
            is AttributeMapEvent -> tracker.setCustomUserAttributes(event.map)
            is TrackableEvent -> {
                val properties = BrazeProperties()
                event.params?.let { params ->
                    for (key in params.keySet()) {
                        @Suppress("DEPRECATION")
                        params.get(key)?.let { properties.addProperty(key, it) }
                    }
                }
                Braze.getInstance(tracker.context).logCustomEvent(event.name, properties)
            }
        }
    }
}
