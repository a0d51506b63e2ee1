/*
 * When the code field loses focus, makes its cursor visible and posts either emptyCodeKey for a
 * blank field or emptyErrorMessage for a filled one into codeErrorMessage, which CodeErrorObserver
 * turns into the inline error state.
 */
package bank.stepup

import android.view.View
import ca.renlerix.bank.l2stepup.step_up_auth.StepUpAuthFragment

class CodeFocusChangeListener(private val fragment: StepUpAuthFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(
        v: View?,
        hasFocus: Boolean,
    ) {
        if (!hasFocus) {
            fragment.binding.input.isCursorVisible = true
            val viewModel = fragment.viewModel
            val input = fragment.binding.input.text.toString()
            val error = viewModel.codeErrorMessage
            if (input.isEmpty()) {
                // postValue is delivered later on the main thread, and if several posts arrive
                // before that delivery, only the last one is delivered.
                error.postValue(viewModel.emptyCodeKey)
            } else {
                error.postValue(viewModel.emptyErrorMessage)
            }
        }
    }
}
