/*
 * On a true failure flag, shows an alert with the failure title, message and a try-again button;
 * false shows nothing.
 */
package norteto.confirmemail

import androidx.lifecycle.Observer
import ca.renlerix.retail.common.R as CoreR
import app.dialog.AlertDialogHelper
import ca.renlerix.bank.createdigitalprofile.enrol_step_four.NorteToConfirmEmailFragment

class ErrorDialogObserver(val fragment: NorteToConfirmEmailFragment) : Observer<Boolean> {

    override fun onChanged(event: Boolean) {
        if (event) {
            // The second button label is empty and both actions are empty lambdas, so dismissing
            // leaves the user on this step to tap continue again.
            AlertDialogHelper.showDialog(
                fragment.requireActivity(),
                fragment.getString(R.string.delete_account_error_title),
                fragment.getString(R.string.register_least_inputkeyword_failure_message),
                fragment.getString(R.string.button_text_try_again),
                "",
                CoreR.drawable.ctc_logo,
                {}
            ) {}
        }
    }
}
