/*
 * Revalidates the password on every text change. Each rule's regex is searched in the current
 * text, the list is redrawn, and hasValidated becomes true only when all rules match. The listener
 * then gets the text and the result with isTyping set to true.
 */
package app.registration

import android.text.Editable
import android.text.TextWatcher
import ca.renlerix.retail.simplifiedregistration.widget.SimplifiedRegistrationPasswordInputWithValidityCheck

class PasswordTextWatcher(val passwordInput: SimplifiedRegistrationPasswordInputWithValidityCheck) :
    TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        val password = passwordInput.passwordEditText.text.toString()

        for (validation in passwordInput.passwordValidationList) {
            // find() passes a rule when its pattern occurs anywhere in the text, not only when the
            // pattern matches the whole text.
            validation.isValid = validation.patternRegx!!.matcher(password).find()
        }

        passwordInput.validationAdapter!!.notifyDataSetChanged()

        // all on an empty rule list yields true.
        passwordInput.hasValidated = passwordInput.passwordValidationList.all { it.isValid }

        passwordInput.listener?.onPasswordValidityChanged(
            passwordInput.passwordEditText.text.toString(),
            passwordInput.hasValidated,
            true
        )
    }

    override fun afterTextChanged(editable: Editable) {
    }
}
