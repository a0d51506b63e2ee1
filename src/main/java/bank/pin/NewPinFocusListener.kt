package bank.pin

import android.view.View
import ca.renlerix.bank.employment_info.pin_change.ChangePinFragment

/**
 * Validates the confirm PIN when its field is not focused.
 */
internal class NewPinFocusListener(private val fragment: ChangePinFragment) :
    View.OnFocusChangeListener {
    /**
     * Runs on both gaining and losing focus; hasFocus is not read.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        fragment.binding.contentSection.apply {
            // Validation is skipped while confirmPinInput itself holds focus.
            if (!thirdInput.isFocused) {
                fragment.validateConfirmPin()
            }
        }
    }
}
