/*
 * A BANK_CARDS analytics event with no parameters, whose name must be supplied by the caller
 * because it has no default.
 */
package analytics.events

import analytics.events2.BaseEvent
import android.os.Bundle
import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class NotifyMeAlertEvents(
    private val eventName: String
) : BaseEvent(
    TriangleEventNameProvider.TriangleEventType.BANK_CARDS.getNewRelicEventType(),
    eventName,
) {
    /**
     * Empty Bundle: the caller's event name is the only data that varies.
     */
    override fun getParams() = Bundle()
}
