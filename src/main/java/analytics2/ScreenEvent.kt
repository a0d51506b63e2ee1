/*
 * Event for a shown fragment class, with an optional custom name and a default New Relic type and
 * name. Its toPayload nests the custom name and a view count of 1 under fixed screen_view keys.
 */
package analytics2

import analytics.events2.AnalyticsEvent
import analytics.events2.Event2
import androidx.fragment.app.Fragment

data class ScreenEvent(
    val screenClass: Class<out Fragment>,
    val customName: String? = null,
    val newRelicEventType: String = "MobileCustomEvent",
    val newRelicName: String = "pageview"
) : Event2, AnalyticsEvent {
    override fun toPayload(): Map<String, Any?> {
        val appStateDetails = mapOf(
            Pair("screenName", customName),
            Pair("screenView", mapOf("value" to 1))
        )

        return mapOf(
            Pair("eventType", "screen_view"),
            Pair("producedBy", "app"),
            Pair(
                "_canadiantirecorporationlimited2",
                mapOf("appInfo" to mapOf("appStateDetails" to appStateDetails))
            )
        )
    }
}
