/*
 * Shows a confirmation dialog with a fixed string resource when the observed flag is false; a true
 * value shows nothing.
 */
package app.bank.navigation

import androidx.lifecycle.Observer
import app.util.date.ConfirmationDialogHelper
import ca.renlerix.retail.bank.card.transactions.manage_card.RenteDorFragment

class ErrorToastObserver(val fragment: RenteDorFragment) : Observer<Boolean> {

    override fun onChanged(isError: Boolean) {
        if (!isError) {
            ConfirmationDialogHelper.show(fragment.requireActivity(), fragment.getString(2132017539))
        }
    }
}
