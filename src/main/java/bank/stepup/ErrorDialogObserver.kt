/*
 * Maps an integer result code to one of three reactions. 897 marks the code as incorrect and shows
 * a dialog that cannot be dismissed by tapping outside it, 898 shows the invalid-code message
 * inline under the field, and any other value falls back to the fragment's generic error dialog.
 */
package bank.stepup

import ca.renlerix.app.R
import androidx.lifecycle.Observer
import ca.renlerix.bank.l2stepup.step_up_auth.StepUpAuthFragment
import app.stepup.StepUpAuthDialog

class ErrorDialogObserver(private val fragment: StepUpAuthFragment) : Observer<Int> {
    override fun onChanged(t: Int) {
        // 897: incorrect code, shown as a dialog; 898: shown as an inline error
        when (t) {
            897 -> {
                // This sets the flag that AttemptCounterObserver clears on 900, so the fragment
                // can tell which kind of failure it last saw.
                fragment.incorrectCode = true
                // Unlike the blocked-access dialog, this one has linkEnabled set to true.
                fragment.setUpAuthErrorDialog =
                    StepUpAuthDialog(
                        context = fragment.requireContext(),
                        title = fragment.getString(R.string.hmm),
                        message = fragment.getString(R.string.incorrect_code_message_this),
                        buttonText = fragment.getString(R.string.request_another_code),
                        secondaryMessage = fragment.getString(R.string.try_again),
                        linkEnabled = true,
                        stepUpAuthListener = fragment,
                    )
                fragment.setUpAuthErrorDialog.show()
                fragment.setUpAuthErrorDialog.setCanceledOnTouchOutside(false)
            }

            898 -> {
                // Only the field styling and the inline message change here; no dialog is shown
                // and incorrectCode is left as it was.
                StepUpAuthViewModel.showErrorState(
                    valid = false,
                    input = fragment.getString(R.string.security_code_invalid),
                    editVerificationCode = fragment.binding.input,
                    verificationCodeGenericError =
                        fragment
                            .binding
                            .errorLayout,
                )
            }

            else -> {
                // Codes not handled above, including the 0 that the callbacks post for errors that
                // are not StepUpError, end up here.
                fragment.showGenericErrorDialog()
            }
        }
    }
}
