/*
 * Shows a generic error dialog each time the observed value changes to true; false is ignored.
 * Both button actions are empty lambdas, so pressing either button runs no extra code.
 */
package app.norteto.review

import androidx.lifecycle.Observer
import ca.renlerix.bank.createdigitalprofile.enrol_step_five.NorteToReviewAccountDetailsFragment
import app.dialog.AlertDialogHelper

class ErrorDialogObserver (private val fragment: NorteToReviewAccountDetailsFragment) : Observer<Boolean> {

    override fun onChanged(t: Boolean) {
        if(t) {
            AlertDialogHelper.showDialog(fragment.requireActivity(),
                fragment.getString(R.string.generic_dialog_error_heading_text),
                fragment.getString(R.string.generic_dialog_error_body_text),
                fragment.getString(R.string.generic_dialog_positive_button_text),
                "",
                R.drawable.ic_close_black_24dp, {}, {})
        }
    }
}
