/*
 * Tracks the account-deletion flow as one event class whose payload shape is chosen by eventName,
 * which also goes to BaseEvent with the fixed type MobileCustomEvent. toPayload matches the name
 * against five known strings, and any other name yields an empty map, so a misspelt name sends no
 * payload fields. getParams returns a fresh empty Bundle on each call.
 */
package app.event

import analytics.events2.AnalyticsEvent
import analytics.events2.BaseEvent
import analytics2.toNestedMap
import analytics2.toSingletonMap
import android.os.Bundle
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class DeleteAccountEvent(val eventName: String) : BaseEvent("MobileCustomEvent", eventName), AnalyticsEvent {

    override fun toPayload(): Map<String, Any?> {
        // Steps 1 to 3 and the menu option add a user.account.deletion.step field, only the menu
        // option adds producedBy, and the success event carries just the appInteraction block.
        return when (eventName) {
            "triangle_AccountDeletion_Step1", "triangle_AccountDeletion_Step2", "triangle_AccountDeletion_Step3" -> {
                mapOf(
                        Pair("eventType", eventName),
                        Pair("_canadiantirecorporationlimited2",
                                linkedMapOf(Pair("appInfo", "appInteraction".toNestedMap(mapOf(Pair("name", eventName),
                                        Pair("appAction", "value".toSingletonMap(1))))),
                                        Pair("user", linkedMapOf(Pair("account",
                                                "deletion".toNestedMap(mapOf(Pair("step", when (eventName) {
                                                    "triangle_AccountDeletion_Step1" -> "1"
                                                    "triangle_AccountDeletion_Step2" -> "2"
                                                    "triangle_AccountDeletion_Step3" -> "3"
                                                    else -> "0"
                                                })))))))))
            }
            "triangle_AccountDeletion_MenuOption" -> {
                // The menu option is reported with step "0" and is the only deletion event tagged
                // producedBy tri-app.
                mapOf(Pair("eventType", eventName),
                        Pair("producedBy", "tri-app"),
                        Pair("_canadiantirecorporationlimited2",
                                linkedMapOf(Pair("appInfo", "appInteraction".toNestedMap(mapOf(Pair("name", eventName),
                                        Pair("appAction", "value".toSingletonMap(1))))),
                                        Pair("user", linkedMapOf(Pair("account",
                                                "deletion".toNestedMap(mapOf(Pair("step", "0"))))))
                                )
                        )
                )
            }
            "triangle_AccountDeletion_Success" -> {
                mapOf(
                        Pair("eventType", eventName),
                        Pair("_canadiantirecorporationlimited2",
                                linkedMapOf(Pair("appInfo", "appInteraction".toNestedMap(mapOf(Pair("name", eventName),
                                        Pair("appAction", "value".toSingletonMap(1))))))
                        )
                )
            }
            else -> {
                // Unknown names fall through to an empty map rather than throwing.
                emptyMap()
            }
        }
    }

    override fun getParams(): Bundle? {
        return Bundle()
    }
}
