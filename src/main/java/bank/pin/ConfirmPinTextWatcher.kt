/*
 * Records the watched field's length in fragment.newPinLength before each edit. When an edit
 * changes that length, it empties the third input and clears the fragment's PIN errors.
 */
package bank.pin

import android.text.Editable
import android.text.TextWatcher
import app.binding5.LoaderToolbarBinding
import ca.renlerix.bank.employment_info.pin_change.ChangePinFragment
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ConfirmPinTextWatcher(val fragment: ChangePinFragment) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        // An edit that keeps the length the same, such as replacing "1234" with "5678" at once,
        // leaves the third input as it is.
        if (fragment.newPinLength != editable.toString().length) {
            val binding: LoaderToolbarBinding = fragment.binding
            binding.contentSection.thirdInput.text = Editable.Factory.getInstance().newEditable("")
            ChangePinFragment.clearPinErrors(fragment)
        }
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        val length = sequence.toString().length
        fragment.newPinLength = length
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
}
