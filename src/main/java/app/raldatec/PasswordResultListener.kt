package app.raldatec

import password.validation.PasswordValidationListener

/** The password component reports whether the password meets every rule straight to the view model. */
class PasswordResultListener(private val viewModel: CreateLoginViewModel) : PasswordValidationListener {
    override fun onValidationChanged(validation: String, isValid: Boolean) {
        viewModel.passwordMatches = isValid
    }
}
