package bellarix.interac

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.bank.R
import app.interac.payment.InteracPaymentViewModel
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo
import ca.renlerix.retail.compose.components.ComponentHelpers

/** What went wrong with a cash-out. */
sealed class CashOutError {
    /** The entered amount is refused; message says why. */
    data class AmountError(val message: String) : CashOutError()
}

// The three amounts the options offer: the whole balance, the statement's amount due and the minimum due.
val BankPaymentInfo.paybillAmount: String? get() = currentBalanceAmt
val BankPaymentInfo.paymentDueAmount: String? get() = statementDueAmt
val BankPaymentInfo.minimumDueAmount: String? get() = minPaymentDueAmt

/** The pay-the-bill option: fills the amount with the whole balance and selects the option. */
class ResetInputAction(
    val paymentInfoState: State<BankPaymentInfo?>,
    val context: Context,
    val formState: InteracPaymentViewModel,
    val keyboardController: SoftwareKeyboardController?,
    val focusManager: FocusManager,
    val amountState: MutableState<in String>,
    val selectedOptionState: MutableState<in String>
) : () -> Unit {
    override fun invoke() {
        amountState.value = ComponentHelpers.formatCurrency(paymentInfoState.value?.paybillAmount)
        selectedOptionState.value = context.getString(R.string.DPEE_amount_option_paybill)
        formState.loading.value = true
        keyboardController?.hide()
        focusManager.clearFocus(false)
    }
}
