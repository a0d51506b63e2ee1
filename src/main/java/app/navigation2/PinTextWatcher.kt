/*
 * Revalidates the PIN after every edit through the fragment's validatePin; the other two hooks do
 * nothing.
 */
package app.navigation2

import android.text.Editable
import android.text.TextWatcher
import ca.renlerix.bank.createdigitalprofile.enrol_step_two.NorteToPinEntryFragment
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class PinTextWatcher(val fragment: NorteToPinEntryFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // The returned Boolean is discarded, so only validatePin's effects on the fragment matter
        // here.
        fragment.validatePin()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

}
