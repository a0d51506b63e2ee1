/*
 * Observes a LiveData carrying Boolean values and moves the PIN change fragment to the enabled-PIN
 * destination each time a true value arrives.
 */
package bank.pin

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import ca.renlerix.bank.R
import ca.renlerix.bank.employment_info.pin_change.ChangePinFragment

class ChangePinEnabledObserver(val fragment: ChangePinFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // A null or non-Boolean value makes this cast throw.
        val enabled = value as Boolean
        if (enabled) {
            fragment.findNavController().navigate(R.id.changePinEnabledFragment)
        }
    }
}
