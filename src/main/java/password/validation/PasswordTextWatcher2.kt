/*
 * Re-checks the password against every rule on each text change. It then updates the rule list,
 * the component's valid flag and its listener.
 */
package password.validation

import android.text.Editable
import android.text.TextWatcher
import ca.renlerix.retail.authorization.core.password_component.CtcPasswordInputWithTextComponent

class PasswordTextWatcher2(
    private val passwordInput: CtcPasswordInputWithTextComponent
) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        val passwordValue = passwordInput.passwordEditText.text.toString()
        passwordInput.passwordValidationList.forEach {
            // find() passes a rule when its pattern matches anywhere in the text, not the whole
            // string. Every rule must carry a pattern.
            it.isValid = it.patternRegx!!.matcher(passwordValue).find()
        }
        passwordInput.passwordValidationAdapter!!.notifyDataSetChanged()
        // An empty rule list counts as valid.
        passwordInput.setPasswordAsValid(passwordInput.passwordValidationList.all { it.isValid })
        passwordInput.listener?.onValidationChanged(
            passwordInput.passwordEditText.text.toString(),
            passwordInput.isPasswordValid()
        )
    }

    override fun afterTextChanged(editable: Editable) = Unit
}
