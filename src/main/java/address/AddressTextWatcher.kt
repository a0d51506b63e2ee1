package address

import android.text.Editable
import android.text.TextWatcher
import ca.renlerix.bank.postal.address.manual_address.ManualAddressFragment

/** The unit field's watcher: an edit marks the form as needing validation before it is saved. */
class AddressTextWatcher(private val fragment: ManualAddressFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        fragment.pendingValidation = true
    }
}
