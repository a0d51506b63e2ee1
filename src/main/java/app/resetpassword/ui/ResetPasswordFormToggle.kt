/*
 * On true, shows the form card and hides the header. False changes nothing, so only the loading
 * toggle hides the card again.
 */
package app.resetpassword.ui

import android.view.View
import ca.renlerix.retail.simplifiedregistration.reset_password.ResetPasswordFragment

class ResetPasswordFormToggle(val fragment: ResetPasswordFragment) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        if (!show) return
        fragment.binding.card.root.visibility = View.VISIBLE
        fragment.binding.header.root.visibility = View.GONE
    }
}
