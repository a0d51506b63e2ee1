package resetpassword

import android.view.View
import ca.renlerix.retail.simplifiedregistration.reset_password.ResetPasswordFragment

/** The primary button leaves registration for sign-in. */
class ResetPasswordPrimaryClickListener(private val fragment: ResetPasswordFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.returnToSignIn()
    }
}
