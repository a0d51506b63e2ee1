/*
 * Handles the make-payment click. It shows the selected payment's current balance and the continue
 * label, and marks the view model as requested. It then hides the keyboard, clears focus and
 * dispatches an analytics event. Setting paymentRequested is what lets InteracContinueAction
 * forward its data on later clicks.
 */
package app.ui.cards

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.ptp2.PtpPayNowViewModel
import analytics.events.PtpPaymentEvent
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo
import ca.renlerix.retail.compose.components.formatCurrency

class MakePaymentAction(
    private val paymentInfoState: State<BankPaymentInfo?>,
    private val context: Context,
    private val paymentState: PtpPayNowViewModel,
    private val onSubmitted: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val statusTextState: MutableState<String>,
    private val messageState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        statusTextState.value = paymentInfoState.value?.currentBalanceAmt.formatCurrency()
        messageState.value = context.getString(R.string.reg_account_continue_button)
        paymentState.paymentRequested = true
        onSubmitted?.hide()
        // With force set to false, focus is cleared only if the focused element agrees to give it
        // up.
        focusManager.clearFocus(false)
        paymentState.analyticsEventBus.dispatch(
            PtpPaymentEvent(
                eventName = "account_balance_make_payment_pd"
            )
        )
    }
}
