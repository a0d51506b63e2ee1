/*
 * Tracks choices on an interrupt prompt: eventName goes to BaseEvent with type MobileCustomEvent
 * and also selects and fills the payload, while getParams returns an empty Bundle.
 */
package app.event

import analytics.events2.AnalyticsEvent
import analytics.events2.BaseEvent
import analytics2.toNestedMap
import analytics2.toSingletonMap
import android.os.Bundle
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class InterruptEvent(val eventName: String) : BaseEvent("MobileCustomEvent", eventName), AnalyticsEvent {

    override fun toPayload(): Map<String, Any?> {
        // Only the three listed names produce a payload, and the name is copied into both
        // eventType and the interaction name, e.g. triangle_Interrupt_Thanks appears twice; any
        // other name gives an empty map. The list is built anew on each call.
        return when (eventName) {
            in listOf("triangle_Interrupt_Not_Now", "triangle_Interrupt_Thanks", "triangle_Interrupt_Redirect") -> {
                mapOf(Pair("eventType", eventName),
                        Pair("producedBy", "tri-app"),
                        Pair("_canadiantirecorporationlimited2",
                                linkedMapOf(Pair("appInfo", "appInteraction".toNestedMap(mapOf(
                                        Pair("name", eventName),
                                        Pair("appAction", "value".toSingletonMap(1)))
                                ))
                                )
                        )
                )
            }
            else -> {
                emptyMap()
            }
        }
    }

    override fun getParams(): Bundle? {
        return Bundle()
    }
}
