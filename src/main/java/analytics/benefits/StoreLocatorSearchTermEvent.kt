/*
 * Reports a store locator search as a MobileCustomEvent, putting the raw query into both the
 * payload's siteSearch block and a search_term Bundle entry.
 */
package analytics.benefits

import analytics.events2.AnalyticsEvent
import analytics.events2.BaseEvent
import android.os.Bundle

data class StoreLocatorSearchTermEvent(
    private val query : String
) : BaseEvent(
    eventType = "MobileCustomEvent", eventName = "store_locator_search"
), AnalyticsEvent {

    /**
     * The event name is written as a literal here and must stay equal to the BaseEvent name; an
     * empty query is sent unchanged.
     */
    override fun toPayload(): Map<String, Any> {

        return mapOf(
            "eventType" to "store_locator_search",
            "siteSearch" to mapOf(
                "query" to query
            ),
             "_canadiantirecorporationlimited2" to mapOf(
                "appInfo" to mapOf(
                    "appInteraction" to mapOf(
                        "name" to "store_locator_search",
                        "appAction" to mapOf("value" to 1)
                    )
                )
            )
        )
    }

    /**
     * The query is non-null, so search_term is always present in the Bundle.
     */
    override fun getParams(): Bundle? {
        return Bundle().apply {
            putString("search_term", query)
        }

    }
}
