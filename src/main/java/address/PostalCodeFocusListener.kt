/*
 * Ties the postal code field to the fragment's shared validation object, run on blur.
 */
package address

import android.view.View
import ca.renlerix.bank.postal.address.manual_address.ManualAddressFragment

/** Leaving the postal code field checks it. */
class PostalCodeFocusListener(private val fragment: ManualAddressFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // Focus gained is ignored; only leaving the field triggers validatePostalCode.
        if (!hasFocus) {
            fragment.manualAddressValidations.validatePostalCode()
        }
    }
}
