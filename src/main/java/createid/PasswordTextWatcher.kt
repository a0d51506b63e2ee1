/*
 * Rechecks the password match on every edit of the retype field. The new retype text comes from
 * the changed sequence, and the password comes from its own field.
 */
package createid

import android.text.Editable
import android.text.TextWatcher
import ca.renlerix.retail.simplifiedregistration.create_id.CtcCreateIdFragment
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class PasswordTextWatcher(private val fragment: CtcCreateIdFragment) : TextWatcher {

    /**
     * Only onTextChanged acts; the before and after callbacks are empty.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val viewModel = fragment.viewModel as CreateIdViewModel
        val password = fragment.binding.passwordInput.passwordEditText.text.toString()
        val retypePassword = s.toString()
        viewModel.updateConfirmPassword(password, retypePassword)    }

    override fun afterTextChanged(editable: Editable?) {}

}
