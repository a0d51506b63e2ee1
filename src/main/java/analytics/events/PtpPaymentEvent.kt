package analytics.events

import analytics.events2.BaseEvent
import android.os.Bundle
import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 *
 * **BANK CARDS - PTP EVENTS. **
 * @param [eventName] name of the event sent with the bank cards event type.
 *
 **/

@Instrumented
data class PtpPaymentEvent(
    private val eventName: String
) : BaseEvent(
    TriangleEventNameProvider.TriangleEventType.BANK_CARDS.getNewRelicEventType(),
    eventName
) {
    /**
     * Each PTP step is told apart only by eventName; no parameters accompany it.
     */
    override fun getParams() = Bundle()
}
