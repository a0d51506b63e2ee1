/*
 * Reports a denied push permission under the fixed event name permission_push_denied, with a
 * constant payload and an empty Bundle from getParams.
 */
package app.event

import analytics.events2.AnalyticsEvent
import analytics.events2.BaseEvent
import analytics2.toNestedMap
import analytics2.toSingletonMap
import android.os.Bundle
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class PermissionPushDeniedEvent(val permissonAccess: String? = null, val requestedFrom: String? = null) : BaseEvent("MobileCustomEvent",
        "permission_push_denied"), AnalyticsEvent {

    override fun toPayload(): Map<String, Any?> {
        // Same shape as the location permission events, with object push and value denied; the
        // constructor properties do not reach the map.
        return mapOf(Pair("eventType", "permission"),
                Pair("_canadiantirecorporationlimited2", "appInfo".toNestedMap(mapOf(
                        Pair("appInteraction",
                                mapOf(Pair("name", "permission-push-denied"), Pair("appAction", "value".toSingletonMap(1)))),
                        Pair("permission", mapOf(Pair("object", "push"), Pair("value", "denied")))
                ))))
    }

    override fun getParams(): Bundle? {
        return Bundle()
    }
}
