/*
 * Revalidates the password on every keystroke and reports whether every rule passes.
 */
package norteto.password

import android.text.Editable
import android.text.TextWatcher
import ca.renlerix.bank.createdigitalprofile.pwd_component.NorteToPasswordComponent
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class PasswordTextWatcher(@JvmField val component: NorteToPasswordComponent) : TextWatcher {
    override fun afterTextChanged(editable: Editable) {
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        component.apply {
            val text = passwordEditText.text.toString()
            passwordValidationList.forEach {
                val matcher = it.patternRegx!!.matcher(text)
                // find accepts a match anywhere in the text, so a rule like [0-9] passes for abc1;
                // a null pattern throws.
                it.isValid = matcher.find()
            }
            passwordValidationAdapter!!.notifyDataSetChanged()
            // all is true for an empty rule list, which enables the password; the listener then
            // receives the current text and this flag.
            passwordEnabled = passwordValidationList.all { rule -> rule.isValid }
            listener!!.onValidationChanged(passwordEditText.text.toString(), passwordEnabled)
        }
    }

}
