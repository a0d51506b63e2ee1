/*
 * Each time true is delivered, shows the server-error dialog with the authorizing caption,
 * StartAuthorizationAction and NoOpAction. A false value shows nothing.
 */
package app.ptp.alert

import androidx.lifecycle.Observer
import dialog.DialogHelper
import ca.renlerix.bank.brilanix.missed_payment_transfer.PtpPaymentAlertFragment

/**
 * Second observer for payment dialog updates.
 *
 * Shows an error dialog when the observed flag is true.
 */
internal class PaymentDialogObserver2(
    private val fragment: PtpPaymentAlertFragment
) : Observer<Boolean> {

    override fun onChanged(paymentFailed: Boolean) {
        // Repeated true values each open another dialog, because nothing here tracks whether one
        // is already showing.
        if (paymentFailed) {
            DialogHelper.showDialog(
                fragment.requireActivity(),
                fragment.getString(R.string.server_error_title),
                fragment.getString(R.string.payment_interac_authorizing_caption),
                fragment.getString(R.string.server_error_button_title),
                "",
                R.drawable.ic_error_dialog_icon,
                false,
                false,
                StartAuthorizationAction(fragment),
                NoOpAction()
            )
        }
    }
}
