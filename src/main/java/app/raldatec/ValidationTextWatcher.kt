/*
 * Calls the fragment's validatePasswords after every text change, so the password check repeats on
 * each edit. The other two TextWatcher callbacks do nothing.
 */
package app.raldatec

import android.text.Editable
import android.text.TextWatcher
import ca.renlerix.bank.createdigitalprofile.enrol_step_three.NorteToCreateLoginFragment
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ValidationTextWatcher(private val fragment: NorteToCreateLoginFragment) :
    TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        fragment.validatePasswords()
    }
}
