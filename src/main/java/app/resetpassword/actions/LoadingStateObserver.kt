/*
 * Reflects loading state on the reset screen: while true the input field is disabled and the
 * loader shown, and false reverses both.
 */
package app.resetpassword.actions

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import ca.renlerix.retail.authorization.reset_password.ResetPasswordFragment

class LoadingStateObserver(val fragment: ResetPasswordFragment): Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        fragment.binding.inputField.isEnabled = !t
        fragment.binding.loaderView.isVisible = t
    }
}
