package password.validation

import android.view.View
import ca.renlerix.retail.authorization.core.password_component.CtcPasswordInputComponent

/** The rules list of a [CtcPasswordInputComponent] shows while the field has focus and hides on focus loss once every rule passes. */
class PasswordFocusChangeListener(
    private val passwordInput: CtcPasswordInputComponent
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when {
            hasFocus -> passwordInput.rulesList.visibility = View.VISIBLE
            passwordInput.validationEnabled -> passwordInput.rulesList.visibility = View.GONE
        }
    }
}
