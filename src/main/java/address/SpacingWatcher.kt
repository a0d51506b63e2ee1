/*
 * Adds a space after the first three characters of a postal-code style field, then asks the
 * fragment to validate the postal code.
 */
package address

import android.text.Editable
import android.text.TextWatcher
import ca.renlerix.bank.postal.address.manual_address.ManualAddressFragment

class SpacingWatcher(val fragment: ManualAddressFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        fragment.pendingValidation = true
        val text = editable.toString()
        // Inserts a space after the third character when none is present yet
        if (!text.contains(" ") && text.length > 3 && editable != null) {
            // "K1A0B1" becomes "K1A 0B1"; the insert fires the watchers again, and that second
            // pass sees the space and leaves the text alone.
            editable.insert(3, " ")
        }
        fragment.manualAddressValidations.validatePostalCode()
    }
}
