package passwordrules

import android.text.Editable
import android.text.TextWatcher
import ca.renlerix.retail.core.widgets.password_component.CtcPasswordInputWithTextComponent

/**
 * Checks each edit of a [CtcPasswordInputWithTextComponent] against its rules (a rule passes when
 * its pattern is found in the text), refreshes the checklist and tells the component's listener
 * whether all pass.
 */
class PasswordTextWatcher2(private val passwordInput: CtcPasswordInputWithTextComponent) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        val passwordValue = passwordInput.passwordEditText.text.toString()
        passwordInput.passwordValidationList.forEach { it.isValid = it.patternRegx!!.matcher(passwordValue).find() }
        passwordInput.validationAdapter.notifyDataSetChanged()
        passwordInput.listener?.onPasswordValidated(passwordInput.passwordValidationList.all { it.isValid })
    }

    override fun afterTextChanged(editable: Editable) = Unit
}
