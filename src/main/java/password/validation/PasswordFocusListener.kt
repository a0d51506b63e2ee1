package password.validation

import android.view.View
import ca.renlerix.retail.authorization.core.password_component.CtcPasswordInputWithTextComponent

class PasswordFocusListener(
    private val passwordInput: CtcPasswordInputWithTextComponent
) : View.OnFocusChangeListener {

    // Show the rules while editing; hide them on focus loss only once every rule passes
    override fun onFocusChange(comp: View?, hasFocus: Boolean) {
        // No branch runs when focus leaves while a rule still fails, so the rule list stays
        // visible.
        when {
            hasFocus -> passwordInput.passwordValidationRecyclerView.visibility =
                View.VISIBLE
            passwordInput.isPasswordValid() -> passwordInput.passwordValidationRecyclerView.visibility =
                View.GONE
        }
    }

}
