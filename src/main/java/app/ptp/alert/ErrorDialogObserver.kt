/*
 * Reacts to each error code delivered to this Observer<Int?> with one of three outcomes. One group
 * of codes opens the server-error dialog with NavigateUpAction and TrueValueThunk. A second group
 * opens the same dialog with RetryCounterAction and ConstantUnitThunk. Every other value, null
 * included, shows the fragment's leave dialog.
 */
package app.ptp.alert

import androidx.lifecycle.Observer
import dialog.DialogHelper
import ca.renlerix.bank.brilanix.missed_payment_transfer.PtpPaymentAlertFragment

/**
 * Observes error events from the payment flow.
 *
 * Handles different error codes and shows appropriate error dialogs.
 */
internal class ErrorDialogObserver(
    private val fragment: PtpPaymentAlertFragment
) : Observer<Int?> {

    override fun onChanged(value: Int?) {
        // A null value fails both null checks, so it reaches showLeaveDialog. For example, 40400
        // matches this branch, 50112 matches the next, and any code in neither list goes to the
        // leave dialog.
        if (value != null && (value == 40008 || value == 40055 ||
                    value == 40056 || value == 40100 ||
                    value == 40102 || value == 40105 ||
                    value == 40400)
        ) {
            DialogHelper.showDialog(
                fragment.requireActivity(),
                fragment.getString(R.string.server_error_title),
                fragment.getString(R.string.server_error_description),
                fragment.getString(R.string.server_error_button_title),
                "",
                R.drawable.ic_error_dialog_icon,
                true,
                false,
                NavigateUpAction(fragment),
                TrueValueThunk(0)
            )
        } else if (value != null && (value == 50100 || value == 50112)) {
            // This uses the same title, description, button text and icon as the first branch;
            // only the two action objects differ.
            DialogHelper.showDialog(
                fragment.requireActivity(),
                fragment.getString(R.string.server_error_title),
                fragment.getString(R.string.server_error_description),
                fragment.getString(R.string.server_error_button_title),
                "",
                R.drawable.ic_error_dialog_icon,
                true, false,
                RetryCounterAction(fragment),
                ConstantUnitThunk(0)
            )
        } else {
            fragment.showLeaveDialog()
        }
    }
}
