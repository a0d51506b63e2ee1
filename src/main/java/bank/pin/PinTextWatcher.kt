/*
 * Records the watched field's length in fragment.oldPinLength before each edit. When an edit
 * changes that length, it empties the second and third inputs and hides the second input's error
 * view. It also resets the second input's background and error text, then clears the fragment's
 * PIN errors.
 */
package bank.pin

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.binding5.LoaderToolbarBinding
import ca.renlerix.bank.employment_info.pin_change.ChangePinFragment
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class PinTextWatcher(val fragment: ChangePinFragment) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        // Only a change in length triggers the reset. Typing or deleting one digit resets the
        // fields, while replacing "1234" with "5678" in one edit does not.
        if (fragment.oldPinLength != editable.toString().length) {
            val newPinBinding: LoaderToolbarBinding = fragment.binding
            newPinBinding.contentSection.secondInput.text = Editable.Factory.getInstance().newEditable("")
            val errorBinding: LoaderToolbarBinding = fragment.binding
            errorBinding.contentSection.secondInputError.visibility = View.GONE
            val backgroundBinding: LoaderToolbarBinding = fragment.binding
            backgroundBinding.contentSection.secondInput.setBackgroundResource(2131231550)
            val errorTextBinding: LoaderToolbarBinding = fragment.binding
            errorTextBinding.contentSection.secondInputError.setError("")
            val confirmBinding: LoaderToolbarBinding = fragment.binding
            confirmBinding.contentSection.thirdInput.text = Editable.Factory.getInstance().newEditable("")
            ChangePinFragment.clearPinErrors(fragment)
        }
    }

    /**
     * For each edit, beforeTextChanged runs before afterTextChanged, so oldPinLength still holds
     * the previous length when the two are compared.
     */
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        val length = sequence.toString().length
        fragment.oldPinLength = length
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
}
