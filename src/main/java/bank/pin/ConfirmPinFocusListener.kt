package bank.pin

import android.view.View
import ca.renlerix.bank.employment_info.pin_change.ChangePinFragment

/**
 * Validates the old PIN when its field is not focused.
 */
internal class ConfirmPinFocusListener(private val fragment: ChangePinFragment) :
    View.OnFocusChangeListener {
    /**
     * Runs on both gaining and losing focus; hasFocus is not read.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        fragment.binding.contentSection.apply {
            // Validation is skipped while oldPinInput itself holds focus.
            if (!firstInput.isFocused) {
                fragment.validateOldPin()
            }
        }
    }
}
