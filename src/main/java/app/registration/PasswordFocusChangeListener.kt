/*
 * Shows the password rule list and its title while the field has focus. When focus leaves, they
 * are hidden only if every rule passed. Each focus loss reports the current text and validity to
 * the listener with isTyping set to false.
 */
package app.registration

import android.view.View
import ca.renlerix.retail.simplifiedregistration.widget.SimplifiedRegistrationPasswordInputWithValidityCheck

class PasswordFocusChangeListener(
    val passwordInput: SimplifiedRegistrationPasswordInputWithValidityCheck
) :
    View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val binding = passwordInput.binding

        if (hasFocus) {
            binding.titleText.visibility = View.VISIBLE
            passwordInput.passwordValidationRecyclerView.visibility = View.VISIBLE
        } else {
            // When any rule failed, the list stays visible after focus leaves, so the unmet rules
            // stay on screen.
            if (passwordInput.hasValidated) {
                binding.titleText.visibility = View.GONE
                passwordInput.passwordValidationRecyclerView.visibility = View.GONE
            }

            passwordInput.listener?.onPasswordValidityChanged(
                passwordInput.passwordEditText.text.toString(),
                passwordInput.hasValidated,
                false
            )
        }
    }
}
