/*
 * Revalidates the code field after every edit, so the empty-code error appears as soon as the
 * field is cleared and goes away once text is typed. The two earlier TextWatcher callbacks do
 * nothing.
 */
package bank.stepup

import android.text.Editable
import android.text.TextWatcher
import ca.renlerix.bank.l2stepup.step_up_auth.StepUpAuthFragment

class CodeTextWatcher(private val fragment: StepUpAuthFragment) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) = Unit

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) = Unit

    override fun afterTextChanged(s: Editable?) {
        // The Boolean that validateInput returns is ignored here, because only its effect on the
        // field and the error layout matters while the user types.
        fragment.viewModel.validateInput(
            editVerificationCode = fragment.binding.input,
            verificationCodeGenericError = fragment.binding.errorLayout,
            activity = fragment.requireActivity(),
        )
    }
}
