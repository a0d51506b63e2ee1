/*
 * Builds the card-selection payment screen. It gives the scaffold a map from action keys to the
 * three click handlers, plus the fragment's view model and card number. A small loading box is
 * drawn while loading is true.
 */
package app.interac.payment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.PaymentCardSelectionFragment
import ca.renlerix.retail.compose.components.LoadingIndicators
import bellarix.interac.InteracScreenScaffold

@Composable
fun PaymentCardComposable(fragment: PaymentCardSelectionFragment) {
    val isLoading = fragment.viewModel.loading.observeAsState()
    InteracScreenScaffold(
        mapOf(
            "make_payment_back_action" to MakePaymentBackClick(fragment),
            "interac_payment_continue_click" to InteracPaymentClickHandler(fragment),
            "digital_payment_account_modal_click" to CardSelectionHandler(fragment),

            ),
        viewModel = fragment.viewModel,
        info = fragment.args.cardNumber
    )
    // observeAsState stays null until the LiveData emits, so null is treated as not loading.
    if (isLoading.value == true) {
        LoadingIndicators.showSmallLottieLoadingBox()
    }
}
