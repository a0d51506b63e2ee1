package ca.renlerix.retail.bank.selnomex.digital_payment.compose

import com.newrelic.agent.android.instrumentation.Instrumented
import q0.g_2

@Instrumented
object MakePaymentTextLambdas {

    /**
     * Built once when the object initialises and shared by every caller.
     */
    @JvmField
    val textLambda: g_2 = g_2(
        false,
        -490920950,
        MakePaymentTitleLambda()
    )
}
