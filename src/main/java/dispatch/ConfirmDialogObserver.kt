/*
 * Observes a Boolean and, when it is true, shows an alert with a single OK button that cannot be
 * cancelled; OK runs ReviewPaymentAuthAction for the fragment.
 */
package dispatch

import ca.renlerix.app.R
import androidx.lifecycle.Observer
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.review_payment.ReviewPaymentFragment
import dialog.DialogHelper

/** The bank session expired (885, 855): the dialog's OK opens the bank sign-in (ReviewPaymentAuthAction). */
class ConfirmDialogObserver(private val fragment: ReviewPaymentFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // False values are ignored, so resetting the flag shows nothing.
        if (value) {
            // The empty negative text leaves the second button out, so EmptyAction never runs. The
            // two false flags mean that neither an outside tap nor back closes the dialog; only OK
            // does.
            DialogHelper.showDialog(
                fragment.requireActivity(),
                fragment.getString(R.string.ptp_dialog_title),
                fragment.getString(R.string.ptp_dialog_retry_message),
                fragment.getString(R.string.Ok),
                "",
                R.drawable.ic_dialog_alert,
                false,
                false,
                ReviewPaymentAuthAction(fragment, 0),
                EmptyAction(),
            )
        }
    }
}
