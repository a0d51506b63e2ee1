/*
 * Reacts to the save outcome by first ending the loading state. Only when the value is exactly
 * false does it pick an error display, using the view model's last and pending error codes.
 */
package app.notifyme.alerts

import androidx.lifecycle.Observer
import ca.renlerix.bank.notifyme.alerts.BankNotifyMeAlertsFragment

/*Handles the result of saving the Notify me alert preferences*/
class UpdateStatusObserver(val fragment: BankNotifyMeAlertsFragment) : Observer<Any?> {
    override fun onChanged(isSuccessful: Any?) {
        fragment.setLoading(false)
        if (isSuccessful == false) {
            val lastErrorCode: Int? = (fragment.viewModel as NotifyMeAlertsViewModel).lastErrorCode
            val pendingErrorCode: Int? = (fragment.viewModel as NotifyMeAlertsViewModel).pendingErrorCode
            // A code matches if either field holds it, and the checks run top to bottom, so last
            // 40008 with pending 40305 shows the error message, not the dialog.
            if (lastErrorCode == 40305 || pendingErrorCode == 40305) {
                fragment.showErrorMessage("", true)
            } else if (lastErrorCode == 40008 || pendingErrorCode == 40008) {
                fragment.showErrorDialog()
            } else if (lastErrorCode == 40100 || pendingErrorCode == 40100) {
                fragment.showErrorDialog()
            } else if (lastErrorCode == 40400 || pendingErrorCode == 40400) {
                fragment.showErrorDialog()
            } else if (lastErrorCode == 40102 || pendingErrorCode == 40102) {
                fragment.showErrorDialog()
            } else if (lastErrorCode == 50101 || pendingErrorCode == 50101) {
                fragment.showErrorDialog()
            } else if (lastErrorCode == 40401 || pendingErrorCode == 40401) {
                fragment.showErrorDialog()
            } else {
                // Any other pair of codes, including both null, gets the generic error.
                fragment.showGenericError(true)
            }
        }
    }
}
