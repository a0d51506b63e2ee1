/*
 * Turns the view model's posted error value into the security-code field's look. The empty-code
 * marker shows the localized empty-code error, and every other value hides the error layout and
 * restores the valid background.
 */
package norteto.addcard

import android.content.Context
import androidx.lifecycle.Observer
import ca.renlerix.bank.createdigitalprofile.R
import ca.renlerix.bank.createdigitalprofile.enrol_step_one.NorteToAddCardInfoFragment

class SecurityCodeEmptyObserver(private val fragment: NorteToAddCardInfoFragment) :
    Observer<String> {
    override fun onChanged(isCodeNotEmpty: String) {
        val viewModel = fragment.viewModel as NorteToAddCardViewModel
        val securityCodeInput = fragment.binding.ctbBankEditSecurityCode
        val errorLayout = fragment.binding.ctbGenericErrorVerificationCode
        val context: Context = fragment.requireActivity()
        // The match is by string value, so noErrorMessage or any unknown value falls through to
        // the clearing call.
        if (isCodeNotEmpty == viewModel.securityCodeEmptyMessage) {
            NorteToAddCardViewModel.setSecurityCodeError(
                false,
                context.getString(R.string.security_code_empty),
                securityCodeInput,
                errorLayout
            )
            return
        }
        NorteToAddCardViewModel.setSecurityCodeError(
            true,
            viewModel.noErrorMessage,
            securityCodeInput,
            errorLayout
        )
    }
}
