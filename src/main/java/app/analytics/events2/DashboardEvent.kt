/*
 * Dashboard analytics event typed by the triangle dashboard event type; it yields a nested
 * app-interaction payload for three specific dashboard names, an empty payload for any other name,
 * and always an empty bundle of params.
 */
package app.analytics.events2

import analytics.events2.AnalyticsEvent
import analytics.events2.BaseEvent

import android.os.Bundle

import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider

class DashboardEvent(val eventName: String) : BaseEvent(
    eventType = TriangleEventNameProvider.TriangleEventType.DASHBOARD.newRelicEventType,
    eventName = eventName
), AnalyticsEvent {

    override fun toPayload(): Map<String, Any> {
        // Example: a name equal to TRIANGLE_REWARD_CARD fails the first inequality, so the else
        // branch builds the full payload, while an unlisted name passes all three checks and gets
        // an empty map.
        return if (eventName != DashboardAnalyticsName.TRIANGLE_REWARD_CARD.analyticsName
            && eventName != DashboardAnalyticsName.TRIANGLE_STATIC_BANNER.analyticsName
            && eventName != DashboardAnalyticsName.TRIANGLE_BANNER_V3.analyticsName
        ) {
            return mapOf()
        } else {
            return mapOf(
                "eventType" to eventName,
                "producedBy" to "tri-app",
                "_canadiantirecorporationlimited2" to mutableMapOf(
                    "appInfo" to
                        mapOf(
                            "appInteraction" to
                                mapOf(
                                    "name" to eventName,
                                    "appAction" to
                                        mapOf("value" to 1)
                                )
                        )
                )
            )
        }
    }

    override fun getParams(): Bundle {
        return Bundle()
    }
}
