/*
 * Describes the loyalty home outage view. The eventType and eventName pass to the base event as
 * given, but the payload ignores them and is built from a fixed outage name.
 */
package ca.renlerix.retail.analytics.event.dratabex

import android.os.Bundle
import com.newrelic.agent.android.instrumentation.Instrumented
import analytics.events2.AnalyticsEvent
import analytics.events2.AnalyticsEventName
import analytics.events2.BaseEvent

@Instrumented
class LoyaltyHomeOutageViewEvent(eventType: String, eventName: String) : BaseEvent(eventType, eventName), AnalyticsEvent {
    override fun getParams(): Bundle {
        return Bundle()
    }

    /**
     * The fixed name fills both eventType and the interaction name, with producedBy tri-app and an
     * action value of 1, the same shape as the bank login outage payload.
     */
    override fun toPayload(): Map<String, Any> = mapOf(
        "eventType" to AnalyticsEventName.TRIANGLE_LOYALTY_HOME_OUTAGE_VIEW.analyticsName,
        "producedBy" to "tri-app",
        "_canadiantirecorporationlimited2" to linkedMapOf(
            "appInfo" to mapOf(
                "appInteraction" to mapOf(
                    "name" to AnalyticsEventName.TRIANGLE_LOYALTY_HOME_OUTAGE_VIEW.analyticsName,
                    "appAction" to mapOf(
                        "value" to 1
                    )
                )
            )
        )
    )
}
