/*
 * Builds analytics events for banking dashboard taps. BaseEvent gets the BANK_DASHBOARD event type
 * and the given name, and getParams always returns an empty Bundle. toPayload returns a structured
 * map only when the name is one of six DashboardAnalyticsName values, and an empty map otherwise.
 */
package ca.renlerix.retail.analytics.event.dratabex

import analytics.events2.AnalyticsEvent
import analytics.events2.BaseEvent
import android.os.Bundle
import com.newrelic.agent.android.instrumentation.Instrumented
import app.analytics.events2.DashboardAnalyticsName

@Instrumented
data class BankDashboardEvent(val eventName: String) : BaseEvent(
    TriangleEventNameProvider.TriangleEventType.BANK_DASHBOARD.newRelicEventType, eventName
), AnalyticsEvent {
    override fun getParams(): Bundle = Bundle().apply { }

    override fun toPayload(): Map<String, Any> {
        // Six names qualify: the reward card, three credit card tiers and two banner variants.
        // Each is compared by exact equality on analyticsName, so a name added to
        // DashboardAnalyticsName gets no payload until it is listed here.
        val isEventNameMatch =
            eventName == DashboardAnalyticsName.TRIANGLE_REWARD_CARD.analyticsName
                    || eventName == DashboardAnalyticsName.TRIANGLE_CREDIT_CARD_ADVANTAGE.analyticsName
                    || eventName == DashboardAnalyticsName.TRIANGLE_CREDIT_CARD_ELITE.analyticsName
                    || eventName == DashboardAnalyticsName.TRIANGLE_CREDIT_CARD_WORLD_ELITE.analyticsName
                    || eventName == DashboardAnalyticsName.TRIANGLE_STATIC_BANNER.analyticsName
                    || eventName == DashboardAnalyticsName.TRIANGLE_BANNER_V3.analyticsName

        // The matching payload has the same appInteraction shape as the account-settings event,
        // without a user block. The value 1 under appAction counts one interaction.
        return if (isEventNameMatch) {
            mapOf(
                "eventType" to eventName,
                "producedBy" to "tri-app",
                "_canadiantirecorporationlimited2" to mutableMapOf(
                    "appInfo" to mapOf(
                        "appInteraction" to mapOf(
                            "name" to eventName,
                            "appAction" to mapOf("value" to 1),
                        )
                    )
                )
            )
        } else {
            // A name that matches none of the six, for example an empty string, yields an empty
            // map.
            return emptyMap()
        }
    }
}
