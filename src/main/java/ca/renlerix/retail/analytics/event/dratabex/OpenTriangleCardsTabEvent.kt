/*
 * Analytics event for opening the cards tab, with two outputs. getParams puts the login type in a
 * bundle, and toPayload builds a fixed nested map under the same event name.
 */
package ca.renlerix.retail.analytics.event.dratabex

import analytics.events2.AnalyticsEvent
import analytics.events2.BaseEvent
import android.os.Bundle
import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider.TriangleEventType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class OpenTriangleCardsTabEvent(
    val userLoginType: String?
) : BaseEvent(
    eventType = TriangleEventType.TRIANGLE_CARDS.newRelicEventType,
    eventName = "triangle_open_rewards_tab"
) , AnalyticsEvent{
    override fun getParams(): Bundle = Bundle().apply {
        putString("user_login_type" , userLoginType)
    }

    /**
     * The payload ignores userLoginType. Its event type is the fixed event name, and its
     * interaction name is a fixed readable label with an appAction value of 1.
     */
    override fun toPayload(): Map<String, Any?> = mapOf(
        "eventType" to "triangle_open_rewards_tab",
        "_canadiantirecorporationlimited2" to linkedMapOf<String, Any>(
            "appInfo" to mapOf(
                "appInteraction" to mapOf(
                    "name" to "Triangle Rewards Open",
                    "appAction" to mapOf(
                        "value" to 1,
                    )
                )
            )
        )
    )

}
