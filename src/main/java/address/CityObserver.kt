package address

import androidx.lifecycle.Observer
import ca.renlerix.bank.postal.address.manual_address.ManualAddressFragment

/** Shows a posted message under the city field; an empty message clears the error. */
class CityObserver(private val fragment: ManualAddressFragment) : Observer<String> {
    override fun onChanged(value: String) {
        fragment.manualAddressValidations.setCityError(value, value.isEmpty())
    }
}
