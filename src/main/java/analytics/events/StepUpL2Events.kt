/*
 * A BANK_CARDS analytics event with no parameters, whose name defaults to
 * "Triangle_TFA_UnableToVerifyIdentity_Done" but can be overridden by the caller.
 */
package analytics.events

import analytics.events2.BaseEvent
import android.os.Bundle
import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider
import com.newrelic.agent.android.instrumentation.Instrumented

/*
L2 user experience flow send an unable to verify panel.
 */

@Instrumented
data class StepUpL2Events(
    val eventName: String = "Triangle_TFA_UnableToVerifyIdentity_Done"
) : BaseEvent(
    TriangleEventNameProvider.TriangleEventType.BANK_CARDS.getNewRelicEventType(),
    eventName,
) {
    /**
     * Returns a new empty Bundle, so the name is the only distinguishing data.
     */
    override fun getParams() = Bundle()
}
