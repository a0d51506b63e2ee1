/*
 * Mirrors each observed Boolean onto the reset screen's button, enabling it on true and disabling
 * it on false.
 */
package app.resetpassword.actions

import androidx.lifecycle.Observer
import ca.renlerix.retail.authorization.reset_password.ResetPasswordFragment

class ButtonEnabledObserver(val fragment: ResetPasswordFragment): Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        fragment.binding.button.isEnabled = t
    }
}
