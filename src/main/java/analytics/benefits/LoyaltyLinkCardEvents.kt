/*
 * Names a loyalty card linking event under the TRIANGLE_CARDS category; it carries no extra
 * parameters, since getParams always returns an empty Bundle.
 */
package analytics.benefits

import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider.TriangleEventType as AnalyticsCategory
import analytics.events2.BaseEvent
import android.os.Bundle

data class LoyaltyLinkCardEvents(
    private val eventName: String
) : BaseEvent(AnalyticsCategory.TRIANGLE_CARDS.getNewRelicEventType(), eventName) {
    override fun getParams(): Bundle? {
        return Bundle()
    }
}
