/*
 * Shows a confirmation dialog with a fixed string resource when the observed flag is true; false
 * values are ignored.
 */
package app.bank.navigation

import androidx.lifecycle.Observer
import app.util.date.ConfirmationDialogHelper
import ca.renlerix.retail.bank.card.transactions.manage_card.RenteDorFragment

class SuccessToastObserver(val fragment: RenteDorFragment) : Observer<Boolean> {

    override fun onChanged(success: Boolean) {
        if (success) {
            ConfirmationDialogHelper.show(fragment.requireActivity(), fragment.getString(2132017343))
        }
    }
}
