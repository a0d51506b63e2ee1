package address

import androidx.lifecycle.Observer
import ca.renlerix.bank.postal.address.manual_address.ManualAddressFragment

/** Shows a posted message under the address line 1 field; an empty message clears the error. */
class AddressLine1Observer(private val fragment: ManualAddressFragment) : Observer<String> {
    override fun onChanged(value: String) {
        fragment.manualAddressValidations.setAddressError(value, value.isEmpty())
    }
}
