/*
 * Shows the add-card success dialog when the observed validation result is true; false does
 * nothing.
 */
package app.addcard

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.dialog2.DialogBuilder
import ca.renlerix.retail.loyaltycards.core.addcard.CoreAddCardFragment

/**
 * Observer for the confirmation dialog.
 * @param fragment the CoreAddCardFragment instance containing this observer
 * @see CoreAddCardFragment
 */
class ConfirmDialogObserver(private val fragment: CoreAddCardFragment<*>) : Observer<Boolean> {

    override fun onChanged(isValidationSuccess: Boolean) {
        if (isValidationSuccess) {
            val dialogBuilder = DialogBuilder()
            dialogBuilder.layoutId = R.layout.ctc_view_success_dialog
            dialogBuilder.heading = fragment.getString(R.string.ctc_loyalty_add_card_request_submitted)
            dialogBuilder.imageUrl = R.drawable.ctc_ic_success_check
            dialogBuilder.buttonText = fragment.getString(R.string.ctc_loyalty_add_card_status_button_text)
            dialogBuilder.description = fragment.getString(R.string.ctc_loyalty_add_card_success_message)
            // The primary button dismisses this dialog and rebuilds the add-card views through
            // DismissAndResetCallback.
            dialogBuilder.listener = DismissAndResetCallback(fragment)
            // requireActivity throws IllegalStateException if the fragment is not attached.
            val activity: FragmentActivity = fragment.requireActivity()
            // Kept in fragment.dialog so the callbacks can dismiss it later.
            fragment.dialog = dialogBuilder.show(activity)
        }
    }
}
