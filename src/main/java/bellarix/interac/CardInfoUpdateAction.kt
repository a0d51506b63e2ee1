/*
 * Applies the current-balance choice: writes the formatted currentBalanceAmt and a string-resource
 * label into two caller-owned states, sets loading to true, then hides the keyboard and clears
 * focus without forcing it.
 */
package bellarix.interac

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo
import app.interac.payment.InteracPaymentViewModel
import ca.renlerix.retail.compose.components.ComponentHelpers

class CardInfoUpdateAction(
    val cardInfoState: State<BankPaymentInfo?>,
    val context: Context,
    val formState: InteracPaymentViewModel,
    val keyboardController: SoftwareKeyboardController?,
    val focusManager: FocusManager,
    val nameState: MutableState<in String>,
    val labelState: MutableState<in String>
) : () -> Unit {
    override fun invoke() {
        // The info is read when the action runs, not when it is built, so the state's latest value
        // is used; a null info hands formatCurrency a null amount.
        val info = cardInfoState.value
        nameState.value = ComponentHelpers.formatCurrency(info?.currentBalanceAmt)
        labelState.value = context.getString(2132018123)
        formState.loading.value = true
        keyboardController?.hide()
        focusManager.clearFocus(false)
    }
}
