/*
 * Holds three section lambdas for the make-payment screen: title, header and scaffold content.
 * Each is built once, when the object is first used.
 */
package ca.renlerix.retail.bank.selnomex.digital_payment.compose

import com.newrelic.agent.android.instrumentation.Instrumented
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

@Instrumented
object MakePaymentSectionLambdas {

    @JvmField
    val titleLambda: ComposableLambda = composableLambdaInstance(-401778011, false, ScreenTitleContent())

    /**
     * The header wraps PreviewContentLambda built with 0.
     */
    @JvmField
    val headerLambda: ComposableLambda = composableLambdaInstance(532846659, false, PreviewContentLambda(0))

    /**
     * The content lambda forwards the scaffold's padding to TermsColumn.
     */
    @JvmField
    val contentLambda: ComposableLambda = composableLambdaInstance(-1452318407, false, MakePaymentPaddingLambda())
}
