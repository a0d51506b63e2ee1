/*
 * Reports an offer filter action as an offers-category analytics event named by the caller; it
 * carries no parameters, because getParams returns null.
 */
package app.offers.analytics

import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider.TriangleEventType as AnalyticsCategory
import analytics.events2.BaseEvent
import android.os.Bundle
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class TriangleOfferFilterEvent(val eventName: String) :
        BaseEvent(AnalyticsCategory.TRIANGLE_OFFERS.newRelicEventType, eventName) {
    override fun getParams(): Bundle? = null
}
