package app.dranevex

import password.validation.PasswordValidationListener

/** Takes each edit of the new password into the view model and checks it against its confirmation. */
class PasswordChangeListener(private val viewModel: DraneVexViewModel) : PasswordValidationListener {
    override fun onValidationChanged(validation: String, isValid: Boolean) {
        viewModel.password = validation
        viewModel.passwordValid = isValid
        if (viewModel.confirmPassword.isNotEmpty()) {
            viewModel.passwordsMatch = viewModel.confirmPassword == validation
        }
        viewModel.updateValidationState()
    }
}
