/*
 * Turns an offer tracking event name into an analytics payload and a parameter bundle. toPayload
 * first maps the name to an event type. It then maps that type to an interaction name. Only for
 * the two swap steps and single activation does it attach the offer fields. getParams sends
 * whichever of the code, name and description are non-null.
 */
package app.offers.analytics

import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider.TriangleEventType as AnalyticsCategory
import analytics.events2.AnalyticsEvent
import analytics.events2.AnalyticsEventName
import analytics.events2.BaseEvent
import android.os.Bundle
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class TriangleOfferTrackingEvent(val eventName: String,
                                 val offerCode: String?,
                                 val offerName: String?,
                                 val offerDescription: String?) :
        BaseEvent(AnalyticsCategory.TRIANGLE_OFFERS.newRelicEventType, eventName), AnalyticsEvent {
    override fun toPayload(): Map<String, Any?> {
        // Names are checked in order against the known event names. Any unmatched name yields an
        // empty event type, which then falls through to the "Triangle Offer" interaction name.
        val eventType = when {
            eventName == AnalyticsEventName.TRIANGLE_OPEN_OFFER_SWAP_TAB.analyticsName -> "offer_swap_click"
            eventName == AnalyticsEventName.TRIANGLE_OFFER_CLICK_SWAP.analyticsName -> "offer_swap_step1"
            eventName == AnalyticsEventName.TRIANGLE_OFFER_CLICK_SELECT.analyticsName -> "offer_swap_step2"
            eventName == AnalyticsEventName.TRIANGLE_OFFER_SWAP_ERROR_UNAVAILABLE.analyticsName -> "offer_swap_error"
            eventName == AnalyticsEventName.TRIANGLE_OFFER_SWAP_ERROR_ALREADY_IN_WOL.analyticsName -> "offer_swap_WOL_error"
            eventName == AnalyticsEventName.TRIANGLE_ACTIVATE_OFFER.analyticsName -> "triangle_activate_offer"
            eventName == AnalyticsEventName.TRIANGLE_ACTIVATE_OFFER_ALL.analyticsName -> "triangle_activate_offer_all"
            // The open-tab name passes through unchanged, so the "triangle_open_offer_tab" branch
            // below matches only if that analyticsName has exactly this value.
            eventName == AnalyticsEventName.TRIANGLE_OPEN_OFFER_TAB.analyticsName -> AnalyticsEventName.TRIANGLE_OPEN_OFFER_TAB.analyticsName
            eventName == AnalyticsEventName.TRIANGLE_OFFER_BRAZE_TOP_BANNER_VIEW_EVENT.analyticsName -> "triangle_brazebanner_top_view"
            eventName == AnalyticsEventName.TRIANGLE_OFFER_BRAZE_BOTTOM_BANNER_VIEW_EVENT.analyticsName -> "triangle_brazebanner_bottom_view"
            else -> ""
        }
        // Error events and both swap steps share "Triangle Offer Swap", and banner views reuse
        // their event type as the name. For example, the unavailable-swap error gives type
        // "offer_swap_error" and name "Triangle Offer Swap".
        val name = when (eventType) {
            "triangle_open_offer_tab" -> "Triangle Offer Open"
            "triangle_activate_offer" -> "Triangle Activate Offer"
            "triangle_activate_offer_all" -> "Triangle Activate Offer All"
            "offer_swap_error", "offer_swap_WOL_error", "offer_swap_step1", "offer_swap_step2" -> "Triangle Offer Swap"
            "triangle_brazebanner_top_view" -> "triangle_brazebanner_top_view"
            "triangle_brazebanner_bottom_view" -> "triangle_brazebanner_bottom_view"
            else -> "Triangle Offer"
        }
        val appAction = mapOf("value" to 1)
        val appInteraction = mapOf("appInteraction" to mapOf("name" to name, "appAction" to appAction))
        val custom = mutableMapOf<String, Any?>("appInfo" to appInteraction)
        // Only these three types carry an offers list; "triangle_activate_offer_all" and the error
        // types do not. The map holds just the non-null fields, so with all three null the list
        // contains one empty map.
        if (
                eventType in arrayOf("offer_swap_step1",
                        "offer_swap_step2",
                        "triangle_activate_offer")
        ) {
            val data = mutableMapOf<String, Any>()
            offerName?.let { data["offerName"] = it }
            offerCode?.let { data["offerCode"] = it }
            offerDescription?.let { data["offerDescription"] = it }
            custom["offers"] = listOf(data)
        }
        return mapOf("eventType" to eventType, "_canadiantirecorporationlimited2" to custom)
    }

    override fun getParams(): Bundle {
        val bundle = Bundle()
        offerCode?.let {
            bundle.putString("loyalty_offers_code", it)
        }
        offerName?.let {
            bundle.putString("loyalty_offers_name", it)
        }
        offerDescription?.let {
            bundle.putString("loyalty_offers_description", it)
        }
        return bundle
    }
}
