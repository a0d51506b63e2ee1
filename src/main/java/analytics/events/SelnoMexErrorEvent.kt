/*
 * A BANK_CARDS analytics event whose name defaults to the max-daily-limit payment error string and
 * which also repeats that name as a parameter.
 */
package analytics.events

import analytics.events2.BaseEvent
import android.os.Bundle
import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SelnoMexErrorEvent(
    val bankPaymentError: String = "bank_cc_payment_error_max_daily_limit"
) : BaseEvent(
    TriangleEventNameProvider.TriangleEventType.BANK_CARDS.getNewRelicEventType(),
    bankPaymentError
) {
    /**
     * The same value serves twice, as the name given to BaseEvent and under this key, so passing a
     * different name changes both.
     */
    override fun getParams() = Bundle().apply {
        putString("bank_cc_payment_error_max_daily_limit", bankPaymentError)
    }
}
