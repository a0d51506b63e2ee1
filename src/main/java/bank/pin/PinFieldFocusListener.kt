/*
 * On any focus change in a view it is attached to, validates the old PIN unless the first input
 * currently has focus.
 */
package bank.pin

import android.view.View
import ca.renlerix.bank.employment_info.pin_change.ChangePinFragment

class PinFieldFocusListener(val fragment: ChangePinFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!fragment.binding.contentSection.firstInput.isFocused) {
            fragment.validateOldPin()
        }
    }
}
