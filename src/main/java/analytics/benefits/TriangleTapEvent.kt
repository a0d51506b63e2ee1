/*
 * Reports a tap by name as a MobileCustomEvent. Only the three listed names get a payload, any
 * other name gives an empty map, and every name gets an empty Bundle.
 */
package analytics.benefits

import analytics.events2.AnalyticsEvent
import analytics.events2.BaseEvent
import android.os.Bundle

class TriangleTapEvent(private val eventName: String) : BaseEvent("MobileCustomEvent", eventName), AnalyticsEvent {
    override fun toPayload(): Map<String, Any> {
        // Names must match exactly; for example, trianglebankhome_tap matches, but
        // triangle_bankhome_tap falls through to else and sends an empty payload.
        return when (eventName) {
            "triangle_banklogin_tap",
            "triangle_loyaltyhome_tap",
            "trianglebankhome_tap" -> {
                mapOf(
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
            else -> {
                mapOf()
            }
        }
    }
    /**
     * No parameters are added for any tap.
     */
    override fun getParams(): Bundle? {
        return Bundle()
    }
}
