/*
 * Applies the statement-due choice in the same way as CardInfoUpdateAction, but from
 * statementDueAmt and another string resource: both states are written, loading is set to true,
 * the keyboard is hidden and focus is cleared.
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

class PaymentInfoUpdateAction(
    val paymentInfoState: State<BankPaymentInfo?>,
    val context: Context,
    val formState: InteracPaymentViewModel,
    val keyboardController: SoftwareKeyboardController?,
    val focusManager: FocusManager,
    val nameState: MutableState<in String>,
    val labelState: MutableState<in String>
) : () -> Unit {
    override fun invoke() {
        val info = paymentInfoState.value
        nameState.value = ComponentHelpers.formatCurrency(info?.statementDueAmt)
        labelState.value = context.getString(2132018199)
        // ContinueClickAction checks for a true loading flag before it forwards the continue
        // click.
        formState.loading.value = true
        keyboardController?.hide()
        focusManager.clearFocus(false)
    }
}
