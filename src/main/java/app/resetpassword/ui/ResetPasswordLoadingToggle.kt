/*
 * On true, swaps the form card for the header and sets the header label to the loading string.
 * False is ignored, so leaving this state needs the form toggle.
 */
package app.resetpassword.ui

import android.view.View
import ca.renlerix.retail.simplifiedregistration.reset_password.ResetPasswordFragment

class ResetPasswordLoadingToggle(val fragment: ResetPasswordFragment) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        if (!show) return
        fragment.binding.header.root.visibility = View.VISIBLE
        fragment.binding.card.root.visibility = View.GONE
        fragment.binding.header.labelText.text = fragment.getString(R.string.loading)
    }
}
