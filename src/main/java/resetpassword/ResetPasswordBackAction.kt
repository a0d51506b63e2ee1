package resetpassword

import ca.renlerix.retail.simplifiedregistration.reset_password.ResetPasswordFragment

/** Back on the reset password screen returns to the previous registration step. */
class ResetPasswordBackAction(private val fragment: ResetPasswordFragment) : () -> Unit {
    override fun invoke() {
        fragment.navController.popBackStack()
    }
}
