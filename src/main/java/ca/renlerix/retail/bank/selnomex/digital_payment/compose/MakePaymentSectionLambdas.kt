package ca.renlerix.retail.bank.selnomex.digital_payment.compose

import com.newrelic.agent.android.instrumentation.Instrumented
import q0.g_2

@Instrumented
object MakePaymentSectionLambdas {

    /**
     * Each holder wraps one instance created at object initialisation and has its own integer
     * constant.
     */
    @JvmField
    val titleLambda: g_2 = g_2(
        false,
        -401778011,
        ScreenTitleContent(),
    )

    /**
     * PreviewContentLambda is given 0.
     */
    @JvmField
    val headerLambda: g_2 = g_2(
        false,
        532846659,
        PreviewContentLambda(0),
    )

    @JvmField
    val contentLambda: g_2 = g_2(
        false,
        -1452318407,
        MakePaymentPaddingLambda(),
    )
}
