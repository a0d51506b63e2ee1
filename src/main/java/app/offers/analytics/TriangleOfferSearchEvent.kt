/*
 * Records an offer search entry under the fixed name "offer_search_enter" in two forms. toPayload
 * builds a nested map with the query, the source attribute and an action value of 1. getParams
 * builds a bundle keyed by the attribute.
 */
package app.offers.analytics

import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider.TriangleEventType as AnalyticsCategory
import analytics.events2.AnalyticsEvent
import analytics.events2.BaseEvent
import android.os.Bundle
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class TriangleOfferSearchEvent(val searchOffersEventActionName: String?, val searchOffersAttribute: String) :
        BaseEvent(
                AnalyticsCategory.TRIANGLE_OFFERS.newRelicEventType,
                "offer_search_enter"
        ),
        AnalyticsEvent {
    override fun toPayload(): Map<String, Any?> {
        // A null query stays in the payload as a null value under "query", while getParams leaves
        // it out.
        val searchFields = mapOf("query" to searchOffersEventActionName)
        val appAction = mapOf("value" to 1)
        val appInteraction =
            mapOf("appInteraction" to mapOf("name" to "offer_search_enter",
                "source" to searchOffersAttribute,
                "appAction" to appAction))
        val custom = mutableMapOf("appInfo" to appInteraction)
        return mapOf("eventType" to "offer_search_enter",
                "siteSearch" to searchFields,
                "_canadiantirecorporationlimited2" to custom)
    }

    override fun getParams(): Bundle {
        val bundle = Bundle()
        // A null query adds nothing, so the bundle is empty. For example, attribute "source" with
        // query "tv" gives the single pair source=tv.
        searchOffersEventActionName?.let {
            bundle.putString(searchOffersAttribute, it)
        }
        return bundle
    }

}
