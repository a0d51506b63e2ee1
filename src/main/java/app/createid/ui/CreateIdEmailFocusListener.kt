/*
 * Validates the e-mail field when it loses focus and publishes the result through the view model.
 */
package app.createid.ui

import android.util.Patterns
import android.view.View
import ca.renlerix.retail.authorization.registration.core.create_id.CoreCreateIdFragment

class CreateIdEmailFocusListener(val fragment: CoreCreateIdFragment<*>) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Validate the e-mail once the field loses focus
        if (!hasFocus) {
            val viewModel = fragment.viewModel
            val email = fragment.binding.emailInput.text.toString()
            val len = email.length
            if (0 < len && 0 < len && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                viewModel.emailValid = true
                viewModel.errorState = ""
            } else {
                viewModel.errorState = "invalid_email"
                viewModel.emailValid = false
            }
            // Must run after both fields above are set, because it reads `emailValid` and
            // `errorState` to publish `emailValidLive` and `emailState`.
            viewModel.updateEmailValidity()
        }
    }
}
