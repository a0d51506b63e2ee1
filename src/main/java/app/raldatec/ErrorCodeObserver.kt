/*
 * Routes an error code from the login view model. Code 40901 becomes an inline error on the
 * username input with a fixed string resource. Any other code, or null, opens the fragment's error
 * dialog.
 */
package app.raldatec

import androidx.lifecycle.Observer
import ca.renlerix.bank.createdigitalprofile.enrol_step_three.NorteToCreateLoginFragment

class ErrorCodeObserver(private val fragment: NorteToCreateLoginFragment) : Observer<Any?> {

    override fun onChanged(errorCode: Any?) {
        val intCode = errorCode as Int?
        if (intCode != null && intCode == 40901) {
            val viewModel = fragment.viewModel
            CreateLoginViewModel.showFieldError(
                false,
                fragment.getString(2132018700),
                fragment.binding.confirmPasswordInput,
                fragment.binding.errorLayout
            )
        } else {
            fragment.showErrorDialog()
        }
    }

}
