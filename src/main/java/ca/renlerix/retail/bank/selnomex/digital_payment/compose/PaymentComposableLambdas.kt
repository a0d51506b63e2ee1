/*
 * Holds the row pieces of the payment options as shared composable lambdas. There are two parallel
 * groups, Interac and bank transfer, each with body text, logo, chevron and row content. The field
 * names don't describe these pieces, so go by the class each field wraps.
 */
package ca.renlerix.retail.bank.selnomex.digital_payment.compose

import com.newrelic.agent.android.instrumentation.Instrumented
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

@Instrumented
object PaymentComposableLambdas {

    /**
     * Each instance gets its own integer key. Keep keys unique when adding fields, since they
     * identify the lambda to the runtime.
     */
    @JvmField
    val paymentTitle: ComposableLambda = composableLambdaInstance(-27719595, false, MakePaymentTitleContent())

    @JvmField
    val paymentSubtitle: ComposableLambda = composableLambdaInstance(-189703305, false, MakePaymentDivider())

    /**
     * Interac group, from here to paymentDate: body text, logo, chevron image, row content.
     */
    @JvmField
    val interacBodyText: ComposableLambda = composableLambdaInstance(86346595, false, InteracBodyTextLambda())

    @JvmField
    val paymentMethodLabel: ComposableLambda = composableLambdaInstance(1721456344, false, InteracLogoImage())

    @JvmField
    val paymentAmount: ComposableLambda = composableLambdaInstance(-1663928282, false, InteracChevronImage())

    @JvmField
    val paymentDate: ComposableLambda = composableLambdaInstance(-1012488920, false, InteracRowContent())

    /**
     * Bank transfer group, from here to paymentFooter. It mirrors the Interac group in the same
     * order.
     */
    @JvmField
    val bankTransferBodyText: ComposableLambda = composableLambdaInstance(-553069200, false, BankTransferBodyTextLambda())

    @JvmField
    val paymentReference: ComposableLambda = composableLambdaInstance(-1120767939, false, BankTransferLogoImage())

    @JvmField
    val paymentStatus: ComposableLambda = composableLambdaInstance(-2034410577, false, BankTransferChevronImage())

    @JvmField
    val paymentFooter: ComposableLambda = composableLambdaInstance(547310344, false, BankTransferRowContent())
}
