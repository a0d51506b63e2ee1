/*
 * Builds reward-screen tap events under the GENERAL type, using the given name. getParams always
 * returns an empty Bundle. toPayload builds a map only for two tap names.
 */
package ca.renlerix.retail.analytics.event.dratabex

import analytics.events2.AnalyticsEvent
import analytics.events2.BaseEvent
import android.os.Bundle
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal data class TriangleRewardEvent(val analyticEventName: String) : BaseEvent(
    TriangleEventNameProvider.TriangleEventType.GENERAL.newRelicEventType, analyticEventName
), AnalyticsEvent {

    override fun getParams(): Bundle {
        return Bundle().apply { }
    }

    override fun toPayload(): Map<String, Any> {
        // Only triangle_reward_barcode_scanner_tap and triangle_reward_transaction_tap pass, and
        // either way screenName equals the event name.
        val screenName =
            if (analyticEventName == "triangle_reward_barcode_scanner_tap") {
                analyticEventName
            } else if (analyticEventName == "triangle_reward_transaction_tap") {
                analyticEventName
            } else {
                // This return leaves toPayload itself, so any other name yields an empty map.
                return emptyMap()
            }

        // The payload records one app action under appInteraction, with eventType and the
        // interaction name both set to the matched tap name.
        return mapOf(
            "eventType" to analyticEventName,
            "_canadiantirecorporationlimited2" to mutableMapOf(
                "appInfo" to mapOf(
                    "appInteraction" to mapOf(
                        "name" to screenName,
                        "appAction" to mapOf("value" to 1),
                    )
                )
            )
        )
    }
}
