/*
 * Turns a password-validation result into view model state. A valid result stores the password and
 * clears `errorState`, and any other result sets `password_dont_match`. Either way the outcome is
 * then published to `passwordState` and `retryMatchLive`.
 */
package app.createid.ui

import com.newrelic.agent.android.instrumentation.Instrumented
import password.validation.PasswordValidationListener

@Instrumented
class PasswordMatchListener(
    val viewModel: CreateIdViewModel
) : PasswordValidationListener {

    override fun onValidationChanged(password: String, valid: Boolean) {
        if (valid) {
            viewModel.password = password
            viewModel.retryMatches = true
            viewModel.errorState = ""
        } else {
            viewModel.retryMatches = false
            viewModel.errorState = "password_dont_match"
        }

        val retryMatchLive = viewModel.retryMatchLive
        val passwordState = viewModel.passwordState

        // Branches on the `retryMatches` value just set above, so a valid result always publishes
        // `valid` and true.
        if (viewModel.retryMatches) {
            passwordState.value = "valid"
            retryMatchLive.value = true
        } else {
            passwordState.value = viewModel.errorState
            retryMatchLive.value = false
        }
    }
}
