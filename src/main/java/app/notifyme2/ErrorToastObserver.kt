/*
 * Shows the error dialog when the observed flag turns false, while true and null show nothing.
 */
package app.notifyme2

import androidx.lifecycle.Observer
import app.util.date.ConfirmationDialogHelper
import ca.renlerix.bank.notifyme.BankNotifyMeCommunicationMethodFragment

class ErrorToastObserver(private val fragment: BankNotifyMeCommunicationMethodFragment): Observer<Boolean?> {
    override fun onChanged(it: Boolean?) {
        if (it == false) {
            // requireActivity throws if the fragment is not attached when the value arrives.
            ConfirmationDialogHelper.show(
                fragment.requireActivity(),
                fragment.getString(ca.renlerix.bank.R.string.ce_caMLEError_text)
            )
        }
    }

}
