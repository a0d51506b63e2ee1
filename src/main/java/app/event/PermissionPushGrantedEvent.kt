/*
 * Reports a granted push permission under the fixed event name permission_push_granted; toPayload
 * and getParams return the same content on every call.
 */
package app.event

import analytics.events2.AnalyticsEvent
import analytics.events2.BaseEvent
import analytics2.toNestedMap
import analytics2.toSingletonMap
import android.os.Bundle
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class PermissionPushGrantedEvent(
        val permissionAccess: String? = null,
        val requestedFrom: String? = null) : BaseEvent("MobileCustomEvent",
        "permission_push_granted"), AnalyticsEvent {

    override fun toPayload(): Map<String, Any?> {
        // The interaction name permission-push-granted uses hyphens while the BaseEvent name uses
        // underscores; the permission entry holds object push and value granted.
        return mapOf(Pair("eventType", "permission"),
                Pair("_canadiantirecorporationlimited2", "appInfo".toNestedMap(mapOf(
                        Pair("appInteraction", mapOf(Pair("name", "permission-push-granted"),
                                Pair("appAction", "value".toSingletonMap(1)))),
                        Pair("permission", mapOf(Pair("object", "push"), Pair("value", "granted")))
                ))))
    }

    /**
     * Each call returns a new empty Bundle, so a caller that adds to it does not change later
     * results.
     */
    override fun getParams(): Bundle? {
        return Bundle()
    }
}
