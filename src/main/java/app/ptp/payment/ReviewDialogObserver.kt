/*
 * Shows a session-expired dialog from the fragment whenever its Boolean LiveData becomes true; the
 * dialog's confirm action runs OpenAuthorizationAction.
 */
package app.ptp.payment

import androidx.lifecycle.Observer
import ca.renlerix.bank.brilanix.R
import ca.renlerix.bank.brilanix.ptp_interac_pay.review_ptp_payment.ReviewPtpPaymentFragment
import dialog.DialogHelper

/**
 * The session expired (ETransferCallback's 885 and 855): the dialog's OK opens the bank sign-in, as
 * the arrangement review's ShowRetryDialogObserver does.
 */
class ReviewDialogObserver(private val fragment: ReviewPtpPaymentFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // A false value is ignored, so resetting the flag neither shows nor dismisses a dialog.
        if (value) {
            // Built with requireActivity, so it throws if the fragment is no longer attached.
            DialogHelper.showDialog(
                fragment.requireActivity(),
                fragment.getString(R.string.ptp_dialog_title),
                fragment.getString(R.string.ptp_dialog_retry_message),
                fragment.getString(R.string.Ok),
                "",
                R.drawable.ic_dialog_alert,
                false,
                false,
                OpenAuthorizationAction(fragment),
                StorageVersionFunction(0)
            )
        }
    }
}
