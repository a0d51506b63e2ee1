/*
 * Button action that puts the formatted statement balance due into the amount state and stores the
 * statement-balance label as the chosen option. It then sets the view model's payment request
 * flag, hides the keyboard, clears focus and dispatches an analytics event.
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

internal class SelnoMexBalanceAction(
    val paymentInfoState: State<BankPaymentInfo?>,
    val context: Context,
    val viewModel: PtpPayNowViewModel,
    val focusHandlers: SoftwareKeyboardController?,
    val isFocusedState: FocusManager,
    val paymentMethodState: MutableState<String>,
    val summaryCardHolder: MutableState<String>
) : () -> Unit {
    override operator fun invoke() {
        paymentMethodState.value = paymentInfoState.value?.statementBalanceDueAmt.formatCurrency()
        // Uses the same resource id as the statement-balance button label, which lets the
        // selection comparison in PaymentDetailsContent match.
        summaryCardHolder.value = context.getString(2132017661)
        viewModel.paymentRequested = true
        focusHandlers?.hide()
        // Passing false does not force focus off, so a focused element that refuses to release it
        // can keep focus.
        isFocusedState.clearFocus(false)
        viewModel.analyticsEventBus.dispatch(PtpPaymentEvent("statmnt_bal_make_payment_pd"))
    }
}
