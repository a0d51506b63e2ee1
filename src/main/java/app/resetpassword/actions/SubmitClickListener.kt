/*
 * On click, sends the reset field's text, untrimmed, to the view model's reset request; a null
 * text throws.
 */
package app.resetpassword.actions

import android.view.View
import ca.renlerix.retail.authorization.reset_password.ResetPasswordFragment

class SubmitClickListener(val fragment: ResetPasswordFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.forgotPassword(fragment.binding.inputField.text!!.toString())
    }
}
