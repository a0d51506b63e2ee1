/*
 * Exposes one shared composable lambda that renders a make-payment title string.
 */
package ca.renlerix.retail.bank.selnomex.digital_payment.compose

import com.newrelic.agent.android.instrumentation.Instrumented
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

@Instrumented
object MakePaymentTextLambdas {

    /**
     * The integer is the lambda's key. false means the instance is not tracked for recomposition.
     */
    @JvmField
    val textLambda: ComposableLambda = composableLambdaInstance(-490920950, false, MakePaymentTitleLambda())
}
