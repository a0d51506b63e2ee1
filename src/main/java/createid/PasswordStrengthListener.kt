/*
 * Receives password validity changes and mirrors them onto the fragment's registering flag, the
 * password error view and the view model's password state.
 */
package createid

import android.view.View
import app.registration.PasswordValidationListener
import ca.renlerix.retail.simplifiedregistration.create_id.CtcCreateIdFragment
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class PasswordStrengthListener(private val fragment: CtcCreateIdFragment) : PasswordValidationListener {
    override fun onPasswordValidityChanged(
        password: String,
        validity: Boolean,
        shouldUpdate: Boolean
    ) {
        fragment.isRegistering = validity
        if (validity) {
            fragment.binding.passwordInput.errorPassword.visibility = View.GONE
            val viewModel = fragment.viewModel as CreateIdViewModel
            viewModel.updatePassword(password, true)
        }

        // With shouldUpdate false, the error and state follow validity either way. With it true,
        // an invalid password changes only the registering flag and leaves the error and state as
        // they were.
        if (!shouldUpdate) {
            fragment.binding.passwordInput.errorPassword.visibility =
                if (validity) View.GONE else View.VISIBLE
            val viewModel = fragment.viewModel as CreateIdViewModel
            viewModel.updatePassword(password, validity)
        }
    }

}
