/*
 * Reacts to every finished edit of a text field by flagging the manual address fragment as
 * awaiting validation and then running its address validation right away.
 */
package address

import android.text.Editable
import android.text.TextWatcher
import ca.renlerix.bank.postal.address.manual_address.ManualAddressFragment

class AddressChangeWatcher(private val fragment: ManualAddressFragment) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(editable: Editable?) {
        fragment.pendingValidation = true
        fragment.manualAddressValidations.validateAddress()
    }
}
