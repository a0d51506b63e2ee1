/*
 * A BANK_CARDS analytics event with the fixed name "Triangle_ReqCLI_ErrMsg" that reports the
 * failure reason code the caller passes in.
 */
package analytics.events

import analytics.events2.BaseEvent
import android.os.Bundle
import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class RequestCreditLimitIncreaseErrorEvent(private val failureReasonCode: String) : BaseEvent(
    TriangleEventNameProvider.TriangleEventType.BANK_CARDS.getNewRelicEventType(),
    "Triangle_ReqCLI_ErrMsg"
) {
    /**
     * The reason code is stored as a String under "Error_Code", and the event name stays the same
     * whichever failure occurs.
     */
    override fun getParams() = Bundle().apply {
        putString("Error_Code", failureReasonCode)
    }
}
