/*
 * Turns the posted validation message into a field error on the username input. A message equal to
 * usernameEmptyMessage shows a fixed string resource with flag false; any other message shows the
 * view model's emptyText with flag true.
 */
package app.raldatec

import android.content.Context
import androidx.lifecycle.Observer
import ca.renlerix.bank.createdigitalprofile.enrol_step_three.NorteToCreateLoginFragment

class CodeValidityObserver(private val fragment: NorteToCreateLoginFragment) : Observer<Any?> {

    override fun onChanged(code: Any?) {
        // The cast throws on null or on a non-String value.
        val isCodeNotEmpty = code as String
        val viewModel = fragment.viewModel
        val usernameEdit = fragment.binding.confirmPasswordInput
        val errorLayout = fragment.binding.errorLayout
        val context: Context = fragment.requireActivity()
        if (isCodeNotEmpty == viewModel.usernameEmptyMessage) {
            CreateLoginViewModel.showFieldError(
                false,
                context.getString(2132018667),
                usernameEdit,
                errorLayout
            )
            return
        }
        CreateLoginViewModel.showFieldError(
            true,
            viewModel.emptyText,
            usernameEdit,
            errorLayout
        )
    }

}
