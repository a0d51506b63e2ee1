/*
 * A BANK_CARDS analytics event whose name defaults to the payment success string and which also
 * repeats that name as a parameter.
 */
package analytics.events

import analytics.events2.BaseEvent
import android.os.Bundle
import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SelnoMexSuccessEvent(
    val bankPaymentSuccess: String = "bank_cc_payment_success"
) : BaseEvent(
    TriangleEventNameProvider.TriangleEventType.BANK_CARDS.getNewRelicEventType(),
    bankPaymentSuccess
) {
    /**
     * The same value serves twice, as the name given to BaseEvent and under this key, so passing a
     * different name changes both.
     */
    override fun getParams() = Bundle().apply {
        putString("bank_cc_payment_success", bankPaymentSuccess)
    }
}
