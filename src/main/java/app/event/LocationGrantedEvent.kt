/*
 * Reports a granted location permission under the fixed event name permission_location_granted;
 * the payload is a constant map that mirrors the denied event, with only the name and permission
 * value changed.
 */
package app.event

import analytics.events2.AnalyticsEvent
import analytics.events2.BaseEvent
import analytics2.toNestedMap
import analytics2.toSingletonMap
import android.os.Bundle
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class LocationGrantedEvent(
        val permissionAccess: String? = null,
        val requestedFrom: String? = null,
        val locationAccuracy: String? = null,
        val locationAccess: String? = null) : BaseEvent("MobileCustomEvent",
        "permission_location_granted"), AnalyticsEvent {

    override fun toPayload(): Map<String, Any?> {
        // eventType stays permission, so within the payload these permission events differ only in
        // the appInteraction name and the permission object and value, here location and granted.
        return mapOf(Pair("eventType", "permission"),
                Pair("_canadiantirecorporationlimited2", "appInfo".toNestedMap(mapOf(
                        Pair("appInteraction",
                                mapOf(Pair("name", "permission-location-granted"),
                                        Pair("appAction", "value".toSingletonMap(1)))),
                        Pair("permission", mapOf(Pair("object", "location"), Pair("value", "granted")))
                ))))
    }

    override fun getParams(): Bundle? {
        return Bundle()
    }
}
