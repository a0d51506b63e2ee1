/*
 * Sets the inline error state of the code field from a posted string. The view model's
 * emptyCodeKey marker shows the empty-code message with error styling, and every other string
 * clears the error.
 */
package bank.stepup

import ca.renlerix.app.R
import androidx.lifecycle.Observer
import ca.renlerix.bank.l2stepup.step_up_auth.StepUpAuthFragment

class CodeErrorObserver(private val fragment: StepUpAuthFragment) : Observer<String> {
    override fun onChanged(isCodeNotEmpty: String) {
        val viewModel = fragment.viewModel
        val editVerificationCode = fragment.binding.input
        val verificationCodeGenericError = fragment.binding.errorLayout
        val context = fragment.requireActivity()
        // The match is plain string equality with the marker, so the marker itself is never shown;
        // the visible text is taken from the string resource.
        if (isCodeNotEmpty == viewModel.emptyCodeKey) {
            StepUpAuthViewModel.showErrorState(
                valid = false,
                input = context.getString(R.string.security_code_empty),
                editVerificationCode = editVerificationCode,
                verificationCodeGenericError = verificationCodeGenericError,
            )
        } else {
            // Any other value, including unexpected text, resets the field to valid and passes
            // emptyErrorMessage, which clears whatever error text was shown.
            StepUpAuthViewModel.showErrorState(
                valid = true,
                input = viewModel.emptyErrorMessage,
                editVerificationCode = editVerificationCode,
                verificationCodeGenericError = verificationCodeGenericError,
            )
        }
    }
}
