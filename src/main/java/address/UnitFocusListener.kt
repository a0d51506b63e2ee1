package address

import android.view.View
import ca.renlerix.bank.postal.address.manual_address.ManualAddressFragment

/** The unit is written into address line 1 (unit-street), so leaving it checks that line. */
class UnitFocusListener(private val fragment: ManualAddressFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            fragment.manualAddressValidations.validateAddress()
        }
    }
}
