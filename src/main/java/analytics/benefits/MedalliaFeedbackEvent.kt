/*
 * Emits one fixed feedback event of type MobileCustomEvent, with an app-action payload and an
 * empty parameter Bundle.
 */
package analytics.benefits

import analytics.events2.AnalyticsEvent
import analytics.events2.BaseEvent
import android.os.Bundle

class MedalliaFeedbackEvent : BaseEvent("MobileCustomEvent", eventName = "triangle_medallia_feedback"), AnalyticsEvent {

    /**
     * This is a private copy of the name given to BaseEvent; the two strings must match for the
     * payload to describe the same event.
     */
    private val eventName: String = "triangle_medallia_feedback"

    override fun toPayload(): Map<String, Any> {

        when (eventName) {
            "triangle_medallia_feedback" -> {
                // The name appears both as eventType and as the interaction name, with appAction
                // value 1.
                return mapOf(
                    "eventType" to eventName,
                    "producedBy" to "tri-app",
                    "_canadiantirecorporationlimited2" to mapOf(
                        "appInfo" to mapOf(
                            "appInteraction" to mapOf(
                                "name" to eventName,
                                "appAction" to mapOf("value" to 1)
                            )
                        )
                    )
                )
            }
            else -> return mapOf()
        }
    }

    override fun getParams(): Bundle? {
        return Bundle()
    }
}
