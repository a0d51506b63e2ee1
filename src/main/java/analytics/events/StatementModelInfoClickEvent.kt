/*
 * A BANK_CARDS analytics event with no parameters, named "Triangle_CardsPage_i_icon" by default,
 * although a caller may pass another name.
 */
package analytics.events

import analytics.events2.BaseEvent
import android.os.Bundle
import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider
import com.newrelic.agent.android.instrumentation.Instrumented

/*
Information Icon Click will send the basic analytics
 */

@Instrumented
data class StatementModelInfoClickEvent(
    val eventType: String = "Triangle_CardsPage_i_icon"
) : BaseEvent(
    TriangleEventNameProvider.TriangleEventType.BANK_CARDS.getNewRelicEventType(),
    eventType
) {
    /**
     * Returns a new empty Bundle, so only the event type and name are carried.
     */
    override fun getParams() = Bundle()
}
