/*
 * Callback that fills a payment form with the current balance. It writes the formatted
 * currentBalanceAmt and a message into state owned by the caller, flags the view model, hides the
 * keyboard, clears focus, then logs an analytics event.
 */
package app.payment2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo
import ca.renlerix.retail.compose.components.formatCurrency
import ptp.ArrangementViewModel
import analytics.events.PtpPaymentEvent

class AccountBalancePayAction(
    private val paymentInfoState: State<BankPaymentInfo?>,
    private val context: Context,
    private val paymentViewModel: ArrangementViewModel,
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val descriptionState: MutableState<String>,
    private val messageState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        descriptionState.value = formatCurrency(amount = paymentInfoState.value?.currentBalanceAmt)
        messageState.value = context.getString(R.string.payment_acc_balance_ptp_interac_pay_message)
        // InteracContinueAction forwards its continue click only while this flag is true, so
        // setting it here opens that path.
        paymentViewModel.pendingRefresh = true
        keyboardController?.hide()
        focusManager.clearFocus(force = false)
        paymentViewModel.analyticsEventBus.dispatch(PtpPaymentEvent("Acc_balance_PTP"))
    }
}
