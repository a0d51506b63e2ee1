/*
 * Describes a successful offer swap as an analytics event. toPayload nests the from/to pair in a
 * one-element offers list beside the interaction name, and getParams puts the same two strings
 * into a bundle.
 */
package app.offers.analytics

import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider.TriangleEventType as AnalyticsCategory
import analytics.events2.AnalyticsEvent
import analytics.events2.BaseEvent
import android.os.Bundle
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class TriangleOfferSwapEvent(val swapFrom: String, val swapTo: String) :
        BaseEvent(AnalyticsCategory.TRIANGLE_OFFERS.newRelicEventType, "triangle_offer_swap"),
        AnalyticsEvent {
    override fun toPayload(): Map<String, Any?> {
        val appAction = mapOf("value" to 1)
        val appInteraction =
            mapOf("appInteraction" to mapOf("name" to "Triangle Offer Swap", "appAction" to appAction))
        val data = listOf(mapOf("swapFrom" to swapFrom, "swapTo" to swapTo))
        val custom = mapOf("appInfo" to appInteraction, "offers" to data)
        // The payload's event type is "offer_swap_success", which is not the "triangle_offer_swap"
        // name given to the base event.
        return mapOf("eventType" to "offer_swap_success", "_canadiantirecorporationlimited2" to custom)
    }

    override fun getParams(): Bundle {
        val bundle = Bundle()
        bundle.putString("swapFrom", swapFrom)
        bundle.putString("swapTo", swapTo)
        return bundle
    }
}
