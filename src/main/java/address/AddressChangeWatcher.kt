package address

import android.text.Editable
import android.text.TextWatcher
import ca.renlerix.bank.postal.address.manual_address.ManualAddressFragment

class AddressChangeWatcher(private val fragment: ManualAddressFragment) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

    }

    /**
     * Every edit marks validation pending and revalidates the whole address at once.
     */
    override fun afterTextChanged(editable: Editable?) {
        fragment.pendingValidation = true
        fragment.manualAddressValidations.validateAddress()
    }
}
