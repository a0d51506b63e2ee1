/*
 * Posts the flag fixed at construction to resendResult whenever a resend completes.
 */
package app.resetpassword.ui

class ResendResultCallback(val viewModel: ResetPasswordViewModel, val success: Boolean) :
    (Unit) -> Unit {
    override fun invoke(result: Unit) {
        viewModel.resendResult.value = success
    }
}
