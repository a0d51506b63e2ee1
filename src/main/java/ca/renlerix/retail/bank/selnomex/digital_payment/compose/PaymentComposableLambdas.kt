package ca.renlerix.retail.bank.selnomex.digital_payment.compose

import com.newrelic.agent.android.instrumentation.Instrumented
import q0.g_2

@Instrumented
object PaymentComposableLambdas {

    /**
     * All holders are built once when the object initialises, and each carries its own integer
     * constant.
     */
    @JvmField
    val paymentTitle: g_2 = g_2(
        false,
        -27719595,
        MakePaymentTitleContent(),
    )

    @JvmField
    val paymentSubtitle: g_2 = g_2(
        false,
        -189703305,
        MakePaymentDivider(),
    )

    @JvmField
    val interacBodyText: g_2 = g_2(
        false,
        86346595,
        InteracBodyTextLambda(),
    )

    /**
     * paymentMethodLabel, paymentAmount and paymentDate wrap the Interac logo, chevron and row, in
     * that order.
     */
    @JvmField
    val paymentMethodLabel: g_2 = g_2(
        false,
        1721456344,
        InteracLogoImage()
    )

    @JvmField
    val paymentAmount: g_2 = g_2(
        false,
        -1663928282,
        InteracChevronImage()
    )

    @JvmField
    val paymentDate: g_2 = g_2(
        false,
        -1012488920,
        InteracRowContent()
    )

    @JvmField
    val bankTransferBodyText: g_2 = g_2(
        false,
        -553069200,
        BankTransferBodyTextLambda(),
    )

    /**
     * paymentReference, paymentStatus and paymentFooter wrap the bank transfer logo, chevron and
     * row, in the same order as the Interac set.
     */
    @JvmField
    val paymentReference: g_2 = g_2(
        false,
        -1120767939,
        BankTransferLogoImage()
    )

    @JvmField
    val paymentStatus: g_2 = g_2(
        false,
        -2034410577,
        BankTransferChevronImage()
    )

    @JvmField
    val paymentFooter: g_2 = g_2(
        false,
        547310344,
        BankTransferRowContent()
    )
}
