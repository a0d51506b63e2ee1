/*
 * Wires the confirmation check into a TextWatcher. After each edit it calls the fragment's
 * isEmailConfirmed and discards its Boolean result; beforeTextChanged and onTextChanged do
 * nothing.
 */
package app.addemail

import android.text.Editable
import android.text.TextWatcher
import ca.renlerix.bank.createdigitalprofile.add_change_email.NorteToAddEmailFragment
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Re-runs the email confirmation check after each change of the text.
 */
@Instrumented
class EmailFormatWatcher(val fragment: NorteToAddEmailFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        fragment.isEmailConfirmed()
    }
}
