/*
 * Composes the pay-now screen: PaymentScaffold gets the view model, the card and default amount
 * arguments and string-keyed actions, and a loading indicator tracks loading.
 */
package app.ptp2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import app.ui.cards.PaymentScaffold
import ca.renlerix.bank.brilanix.ptp_interac_pay.PtpPayNowFragment
import ca.renlerix.retail.compose.components.LoadingIndicators

@Composable
fun PtpPayNowContent(fragment: PtpPayNowFragment) {
    val viewModel = fragment.viewModel
    // observeAsState recomposes this function when loading changes, and its value stays null until
    // the LiveData holds one.
    val loading = viewModel.loading.observeAsState()

    PaymentScaffold(
        mapOf(
            "ptp_pay_now_back_action" to { _: Array<Any?> -> fragment.showBackDialog() },
            "interac_payment_continue_click" to PaymentContinueHandler(fragment),
        ),
        viewModel,
        fragment.args.bankCard,
        fragment.args.defaultAmt,
    )

    // Shows the loading indicator while a request is in progress; a null value hides it.
    if (loading.value == true) {
        LoadingIndicators.showSmallLottieLoadingBox()
    }
}
