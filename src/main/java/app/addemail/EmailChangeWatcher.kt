/*
 * Wires email validation into a TextWatcher. Only afterTextChanged acts: it calls the fragment's
 * validateEmail once per edit and discards its Boolean result, while the other two callbacks do
 * nothing.
 */
package app.addemail

import android.text.Editable
import android.text.TextWatcher
import ca.renlerix.bank.createdigitalprofile.add_change_email.NorteToAddEmailFragment
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Re-validates the email after each change of its text.
 */
@Instrumented
class EmailChangeWatcher(val fragment: NorteToAddEmailFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        fragment.validateEmail()
    }
}
