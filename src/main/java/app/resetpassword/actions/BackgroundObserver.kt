/*
 * Marks the reset screen's input field with the error background when an observed validity value
 * turns false; true changes nothing.
 */
package app.resetpassword.actions

import androidx.lifecycle.Observer
import ca.renlerix.retail.authorization.reset_password.ResetPasswordFragment

class BackgroundObserver(val fragment: ResetPasswordFragment): Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        if (!t) fragment.binding.inputField.setBackgroundResource(R.drawable.ctc_bg_rounded_box_error)
    }
}
