/*
 * Closes the sign-in dialog and reports an analytics event for the NBO and EMPLOYMENT_INFO
 * reasons. For the SIGN_IN reason, it finishes the host activity with RESULT_CANCELED and an empty
 * Intent.
 */
package app.dialog2

import android.app.Activity
import android.content.Intent
import android.view.View
import app.dialog2.SignInDialogFragment.DismissReason

class SignInDismissListener(private val dialog: SignInDialogFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        when (dialog.reason) {
            DismissReason.NBO -> dialog.analyticsEventBus.reportNboDismissClicked()
            DismissReason.EMPLOYMENT_INFO -> dialog.analyticsEventBus.reportEmploymentUpdateLaterClicked()
            else -> Unit
        }
        // Other reasons leave the activity running.
        if (DismissReason.SIGN_IN == dialog.reason) {
            dialog.requireActivity().setResult(Activity.RESULT_CANCELED, Intent().apply {
            })
            dialog.requireActivity().finish()
        }
    }
}
