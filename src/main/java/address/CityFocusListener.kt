/*
 * Ties the city field to the fragment's shared validation object, run on blur.
 */
package address

import android.view.View
import ca.renlerix.bank.postal.address.manual_address.ManualAddressFragment

/** Leaving the city field checks it. */
class CityFocusListener(private val fragment: ManualAddressFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // Focus gained is ignored; only leaving the field triggers validateCity.
        if (!hasFocus) {
            fragment.manualAddressValidations.validateCity()
        }
    }
}
