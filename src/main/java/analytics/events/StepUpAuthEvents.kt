/*
 * A BANK_CARDS analytics event whose name is required from the caller, with no default and no
 * parameters, so several step-up names can share it.
 */
package analytics.events

import analytics.events2.BaseEvent
import android.os.Bundle
import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider
import com.newrelic.agent.android.instrumentation.Instrumented

/*
Step Up Auth send events for bank cards.
 */

@Instrumented
data class StepUpAuthEvents(
    private val eventName: String
) : BaseEvent(
    TriangleEventNameProvider.TriangleEventType.BANK_CARDS.getNewRelicEventType(),
    eventName,
) {
    /**
     * Returns a new empty Bundle on each call.
     */
    override fun getParams() = Bundle()
}
