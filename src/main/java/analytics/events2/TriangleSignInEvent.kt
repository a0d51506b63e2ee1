/*
 * Represents a sign-in loyalty event that can also turn itself into an analytics payload.
 * toPayload matches the held event name against two known analytics names and builds a nested map
 * for each through the companion helper. Equality and hashing use only the event name.
 */
package analytics.events2

import analytics2.singletonMapOf
import analytics2.toSingletonMap
import app.event.EventAttribute

class TriangleSignInEvent(val eventName: String) : SimpleLoyaltyEvent(eventName),
    AnalyticsEvent {

    /**
     * Any name other than the two matched ones yields an empty map, so callers get no payload
     * rather than an exception.
     */
    override fun toPayload(): Map<String, Any> {
        return when (eventName) {
            AnalyticsEventName.ATTEMPTED_LOYALTY_SIGN_IN.analyticsName -> {
                buildAnalyticsPayload("tri_login_start")
            }
            AnalyticsEventName.TRIANGLE_LOGIN_SUCCESS.analyticsName -> {
                buildAnalyticsPayload("tri_login_success")
            }
            else -> emptyMap()
        }
    }


    companion object {

        /**
         * @param eventType The event type to send. ie:
         * "tri_login_start" for attempting to login
         * "tri_login_success" for after a successful login.
         */
        private fun buildAnalyticsPayload(eventType: String): Map<String, Any> {
            // The key for the "Triangle Login" label comes from EventAttribute.NAME rather than
            // from a literal, so that entry's key follows the attribute's value.
            val value = EventAttribute.NAME.value
            // The action entry carries a count of 1 under the key "value".
            val inner = singletonMapOf("value", 1)

            // The result has eventType at the top level. A fixed second key holds the nested
            // appInfo and appInteraction structure built with toSingletonMap, which ends in the
            // label and action entries.
            return mapOf(
                "eventType" to eventType,
                "_canadiantirecorporationlimited2" to "appInfo".toSingletonMap(
                    "appInteraction".toSingletonMap(
                        mapOf(
                            value to "Triangle Login",
                            "appAction" to inner
                        )
                    )
                )
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TriangleSignInEvent) return false

        if (eventName != other.eventName) return false

        return true
    }

    override fun hashCode(): Int {
        return eventName.hashCode()
    }

    override fun toString(): String {
        // The label printed here is TriangleIDSignInEvent rather than the class name, so searches
        // by class name will not find it in logs.
        return "TriangleIDSignInEvent(eventName=$eventName)"
    }
}
