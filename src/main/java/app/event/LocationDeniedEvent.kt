/*
 * Reports a denied location permission under the fixed event name permission_location_denied;
 * toPayload returns the same constant map whatever the constructor properties hold.
 */
package app.event

import analytics.events2.AnalyticsEvent
import analytics.events2.BaseEvent
import analytics2.toNestedMap
import analytics2.toSingletonMap
import android.os.Bundle
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class LocationDeniedEvent(
        val permissionAccess: String? = null,
        val requestedFrom: String? = null) : BaseEvent("MobileCustomEvent",
        "permission_location_denied"), AnalyticsEvent {

    override fun toPayload(): Map<String, Any?> {
        // eventType is the shared value permission; under appInfo, appInteraction names the event
        // with hyphens, and a sibling permission entry records object location and value denied.
        return mapOf(Pair("eventType", "permission"),
                Pair("_canadiantirecorporationlimited2", "appInfo".toNestedMap(mapOf(
                        Pair("appInteraction",
                                mapOf(Pair("name", "permission-location-denied"),
                                        Pair("appAction", "value".toSingletonMap(1)))),
                        Pair("permission", mapOf(Pair("object", "location"), Pair("value", "denied")))
                ))))
    }

    override fun getParams(): Bundle? {
        return Bundle()
    }
}
