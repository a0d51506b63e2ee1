/*
 * Observes an error code and picks one of three outcomes. One group of codes shows the PTP dialog
 * whose action goes straight home. A second group shows the same dialog text with an action that
 * counts retries before going home. Every other value, null included, falls through to the
 * fragment's generic error.
 */
package app.ptp

import androidx.lifecycle.Observer
import ca.renlerix.bank.brilanix.payment_arrangement.review.ReviewPtpArrangementFragment
import dialog.DialogHelper

internal class ErrorDialogObserver(private val fragment: ReviewPtpArrangementFragment) :
    Observer<Int?> {
    override fun onChanged(errorCode: Int?) {
        if (errorCode == 40008 ||
            errorCode == 40055 ||
            errorCode == 40056 ||
            errorCode == 40100 ||
            errorCode == 40102 ||
            errorCode == 40105 ||
            errorCode == 40400
        ) {
            DialogHelper.showDialog(
                fragment.requireActivity(),
                fragment.getString(R.string.ptp_dialog_title),
                fragment.getString(R.string.ptp_dialog_message),
                fragment.getString(R.string.Ok),
                "",
                R.drawable.ic_dialog_alert,
                true,
                false,
                NavigateBackToHomeAction(
                    fragment,
                ),
                EmptyAction4(),
            )
        } else if (errorCode == 50100 ||
            errorCode == 50112
        ) {
            // Same title, message, icon and flags as the dialog above; only the actions differ,
            // with NavigateAfterRetryLimitAction incrementing the fragment's retry count each time
            // it runs.
            DialogHelper.showDialog(
                fragment.requireActivity(),
                fragment.getString(R.string.ptp_dialog_title),
                fragment.getString(R.string.ptp_dialog_message),
                fragment.getString(R.string.Ok),
                "",
                R.drawable.ic_dialog_alert,
                true,
                false,
                NavigateAfterRetryLimitAction(
                    fragment,
                ),
                EmptyAction2(),
            )
        } else fragment.showGenericError()
    }
}
