package address

import android.view.View
import ca.renlerix.bank.postal.address.manual_address.ManualAddressFragment

/** Address line 2 has no rule of its own; leaving it checks address line 1. */
class AddressLine2FocusListener(private val fragment: ManualAddressFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            fragment.manualAddressValidations.validateAddress()
        }
    }
}
