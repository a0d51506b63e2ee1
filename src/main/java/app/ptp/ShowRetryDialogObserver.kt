/*
 * Shows the retry dialog when the observed flag becomes true, with LaunchAuthorizationAction and
 * EmptyAction3 as its two actions; a false value does nothing.
 */
package app.ptp

import androidx.lifecycle.Observer
import ca.renlerix.bank.brilanix.payment_arrangement.review.ReviewPtpArrangementFragment
import dialog.DialogHelper

internal class ShowRetryDialogObserver(private val fragment: ReviewPtpArrangementFragment) :
    Observer<Boolean> {
    override fun onChanged(s: Boolean) {
        if (s) {
            // The first boolean flag is false here, while both dialogs in ErrorDialogObserver pass
            // true, and the message is the retry text rather than the general PTP message.
            DialogHelper.showDialog(
                fragment.requireActivity(),
                fragment.getString(R.string.ptp_dialog_title),
                fragment.getString(R.string.ptp_dialog_retry_message),
                fragment.getString(R.string.Ok),
                "",
                R.drawable.ic_dialog_alert,
                false,
                false,
                LaunchAuthorizationAction(
                    fragment,
                ),
                EmptyAction3(),
            )
        }
    }
}
