/*
 * Reacts only to true values. Each true emission shows the general error dialog with an OK label,
 * an empty second label and no-op actions. False emissions do nothing.
 */
package app.payment

import androidx.lifecycle.Observer
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.pending_payment.PendingPaymentFragment
import dialog.DialogHelper

/**
 * Handle the failure scenarios and display the error dialog
 */

class PendingPaymentObserver(private val fragment: PendingPaymentFragment) :
    Observer<Boolean> {
    override fun onChanged(shouldShowGeneralError: Boolean) {
        if (shouldShowGeneralError) {
            // requireActivity throws if the fragment is no longer attached when the value arrives.
            val activity = fragment.requireActivity()
            val title = fragment.getString(R.string.Error_General_Title)
            val message = fragment.getString(R.string.techincal_error)
            DialogHelper.showDialog(
                activity, title, message, fragment.getString(R.string.ok), "",
                R.drawable.ic_dialog_warning, false, false,
                {},
                {}
            )
        }
    }

}
