package signin

import app.dialog2.DialogListener

/**
 * Dismiss the dialog on primary and secondary clicks.
 */
class DismissDialogListener(
    private val fragment: BaseSignInFragment<SignInViewModel>
) : DialogListener() {

    /**
     * Requires errorDialogFragment to be set, or the lateinit access throws.
     */
    override fun onPrimaryClick() {
        fragment.errorDialogFragment.dismiss()
    }

    override fun onSecondaryClick() {
        fragment.errorDialogFragment.dismiss()
    }
}
