package zalmerix

import app.dialog2.DialogListener
import ca.renlerix.retail.simplifiedregistration.confirm_identity.ZalmeRixFragment

/**
 * Dialog onclick listener. Exits the flow when the button is pressed.
 */
class ConfirmDialogCallback(private val fragment: ZalmeRixFragment) : DialogListener() {
    override fun onSecondaryClick() {
        //not used
    }

    override fun onPrimaryClick() {
        // Dismisses before finishing the flow; if fragment.dialog is null, only the flow finishes.
        fragment.dialog?.dismiss()
        fragment.tracker.returnToDashboard(fragment.requireActivity())
    }
}
