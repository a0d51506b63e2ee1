/*
 * Resends the reset code on click, using the fragment's argument email with the label flag on; a
 * null email throws.
 */
package app.resetpassword.ui

import android.view.View
import ca.renlerix.retail.simplifiedregistration.reset_password.ResetPasswordFragment

class ResetPasswordClickListener(val fragment: ResetPasswordFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val email: String? = fragment.args.email
        fragment.viewModel.resendCode(email!!, true)
    }
}
