/*
 * Observes the save-failure flag and shows a generic error dialog only when the value is true;
 * false values are ignored.
 */
package app.addemail

import androidx.lifecycle.Observer
import app.dialog.AlertDialogHelper
import ca.renlerix.bank.createdigitalprofile.R
import ca.renlerix.bank.createdigitalprofile.add_change_email.NorteToAddEmailFragment

/**
 * Shows an error dialog when saving the email fails.
 */
class ErrorDialogObserver(val fragment: NorteToAddEmailFragment) :
    Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        if (value) {
            // Only one button gets a label here, because the second label is an empty string.
            AlertDialogHelper.showDialog(
                fragment.requireActivity(),
                fragment.getString(R.string.text_app_error_text),
                fragment.getString(R.string.text_technical_difficulties_error),
                fragment.getString(R.string.text_okay),
                "",
                R.drawable.ic_x_button,
                EmptyUnitAction(),
                NoOpUnitAction()
            )
        }
    }
}
