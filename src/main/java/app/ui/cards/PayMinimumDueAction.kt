/*
 * Button action that fills the amount state with the formatted minimum payment due and stores the
 * minimum-due label as the chosen option. It then sets the view model's payment request flag,
 * hides the keyboard, clears focus and dispatches an analytics event.
 */
package app.ui.cards

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.ptp2.PtpPayNowViewModel
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo
import ca.renlerix.retail.compose.components.formatCurrency
import analytics.events.PtpPaymentEvent

internal class PayMinimumDueAction(
    val paymentInfoState: State<BankPaymentInfo?>,
    val context: Context,
    val viewModel: PtpPayNowViewModel,
    val focusHandlers: SoftwareKeyboardController?,
    val isFocusedState: FocusManager,
    val paymentMethodState: MutableState<String>,
    val summaryCardHolder: MutableState<String>
) : () -> Unit {
    override operator fun invoke() {
        // PaymentDetailsContent compares against this same formatted value, so the button stays
        // selected until the amount is edited.
        paymentMethodState.value = paymentInfoState.value?.minPaymentDueAmt.formatCurrency()
        // Uses the same resource id as the minimum-due button label, which lets the selection
        // check in PaymentDetailsContent match.
        summaryCardHolder.value = context.getString(2132017708)
        viewModel.paymentRequested = true
        focusHandlers?.hide()
        isFocusedState.clearFocus(false)
        viewModel.analyticsEventBus.dispatch(PtpPaymentEvent("minimum_due_make_payment_pd "))
    }
}
