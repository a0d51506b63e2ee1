/*
 * An analytics event with no parameters, built from the BANK_CARDS New Relic event type and a name
 * that defaults to the manage-card constant.
 */
package analytics.events

import analytics.events2.BaseEvent
import android.os.Bundle
import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ManageCardClickEvent(
    val eventType: String = "Triangle_CardsPage_ManageCard"
) : BaseEvent(
    TriangleEventNameProvider.TriangleEventType.BANK_CARDS.getNewRelicEventType(),
    eventType
) {
    /**
     * Returns a new empty Bundle, so only the type and name go to BaseEvent.
     */
    override fun getParams() = Bundle()
}
