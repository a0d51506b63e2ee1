/*
 * Callback that fills the payment form with the statement balance due. It writes the formatted
 * statementBalanceDueAmt and its message into caller-owned states, sets pendingRefresh, hides the
 * keyboard, clears focus, then dispatches a PtpPaymentEvent. It follows AccountBalancePayAction
 * and PtpPayAction step for step; only the amount field, string resource and event name differ.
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

class PtpInteracPayAction(
    private val paymentInfoState: State<BankPaymentInfo?>,
    private val context: Context,
    private val paymentViewModel: ArrangementViewModel,
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val descriptionState: MutableState<String>,
    private val messageState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        descriptionState.value = formatCurrency(amount = paymentInfoState.value?.statementBalanceDueAmt)
        messageState.value = context.getString(R.string.payment_stmnt_balance_due_ptp_interac_pay_message)
        paymentViewModel.pendingRefresh = true
        keyboardController?.hide()
        focusManager.clearFocus(force = false)
        paymentViewModel.analyticsEventBus.dispatch(PtpPaymentEvent("Stmnt_Balance_due_PTP"))
    }
}
