/*
 * Reports opening an in-app inbox message under the dashboard type. The constructor string serves
 * as the event name, the bundle value and the payload source. Only the default string produces a
 * payload, so any other name still sends the bundle but makes toPayload return an empty map.
 */
package ca.renlerix.retail.analytics.event.dratabex

import android.os.Bundle
import com.newrelic.agent.android.instrumentation.Instrumented
import analytics.events2.AnalyticsEvent
import analytics.events2.BaseEvent

@Instrumented
data class InboxMessageEvent(private val openInAppMessage: String = "triangle_open_inapp_message") :
    BaseEvent(
        eventType = TriangleEventNameProvider.TriangleEventType.DASHBOARD.newRelicEventType,
        eventName = openInAppMessage
    ),
    AnalyticsEvent {
    override fun getParams(): Bundle {
        return Bundle().apply {
            putString("triangle_open_inapp_message", openInAppMessage)
        }
    }

    override fun toPayload(): Map<String, Any> {
        with(openInAppMessage) {
            // The match is on the exact literal, which equals the default value. For example,
            // InboxMessageEvent() yields the full nested map with eventType
            // triangle_open_inapp_message and appAction value 1.
            return when (this) {
                "triangle_open_inapp_message" -> {
                    mapOf(
                        "eventType" to openInAppMessage,
                        "producedBy" to "tri-app",
                        "_canadiantirecorporationlimited2" to linkedMapOf(
                            "appInfo" to mapOf(
                                "appInteraction" to mapOf(
                                    "name" to openInAppMessage,
                                    "appAction" to mapOf(
                                        "value" to 1
                                    )
                                )
                            )
                        )
                    )
                }
                else -> mapOf()
            }
        }
    }
}
