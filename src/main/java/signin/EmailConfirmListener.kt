package signin

import app.dialog2.DialogListener

/**
 * Dismiss the dialog on primary and navigate to email verification
 * on secondary.
 */
class EmailConfirmListener(private val fragment: BaseSignInFragment<SignInViewModel>, private val email: String) :
    DialogListener() {

    override fun onPrimaryClick() {
        fragment.errorDialogFragment.dismiss()
    }

    /**
     * Dismisses before navigating to verification for the given email.
     */
    override fun onSecondaryClick() {
        fragment.errorDialogFragment.dismiss()
        fragment.navController.navigate(OpenEmailVerificationAction(email))
    }
}
