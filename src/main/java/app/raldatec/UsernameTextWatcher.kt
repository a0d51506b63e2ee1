/*
 * Re-runs the view model's validatePassword on the username input after every edit, passing the
 * error layout and the activity. The before-change and on-change callbacks are left empty.
 */
package app.raldatec

import android.text.Editable
import android.text.TextWatcher
import ca.renlerix.bank.createdigitalprofile.enrol_step_three.NorteToCreateLoginFragment
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class UsernameTextWatcher(private val fragment: NorteToCreateLoginFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        fragment.viewModel.validatePassword(
            fragment.binding.confirmPasswordInput,
            fragment.binding.errorLayout,
            fragment.requireActivity()
        )
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
