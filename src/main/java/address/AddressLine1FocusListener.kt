/*
 * Runs the fragment's shared address check on blur, not on each keystroke.
 */
package address

import android.view.View
import ca.renlerix.bank.postal.address.manual_address.ManualAddressFragment

/** Leaving address line 1 checks it. */
class AddressLine1FocusListener(private val fragment: ManualAddressFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // Gaining focus does nothing; only losing it validates.
        if (!hasFocus) {
            fragment.manualAddressValidations.validateAddress()
        }
    }
}
