/*
 * Reports an aoa completion the same way: the constructor's type and name reach only BaseEvent,
 * and neither the payload nor the params depend on them.
 */
package app.event

import analytics.events2.AnalyticsEvent
import analytics.events2.BaseEvent
import analytics2.toNestedMap
import analytics2.toSingletonMap
import android.os.Bundle
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class AoaCompleteEvent(
        type: String,
        name: String) : BaseEvent(type, eventName = name), AnalyticsEvent {

    /**
     * eventType and the interaction name are both aoa_complete; the map is rebuilt, with identical
     * content, on every call.
     */
    override fun toPayload(): Map<String, Any?> {
        return mapOf(
              Pair("eventType", "aoa_complete"),
              Pair("_canadiantirecorporationlimited2",
                      "appInfo".toNestedMap("appInteraction".toNestedMap(mapOf(Pair("name", "aoa_complete"),
                              Pair("appAction", "value".toSingletonMap(1)))))))
    }

    override fun getParams(): Bundle? {
        return Bundle()
    }

}
