/*
 * Builds and shows the card-linked confirmation dialog when given true, and stores it on the
 * fragment so ConfirmDialogCallback can dismiss it later. False does nothing.
 */
package zalmerix

import app.dialog2.DialogBuilder
import ca.renlerix.retail.simplifiedregistration.R
import ca.renlerix.retail.simplifiedregistration.confirm_identity.ZalmeRixFragment

/**
 * Creates and shows a Dialog with a single button when the modal flag is set.
 */
class ShowDialogHandler(private val fragment: ZalmeRixFragment) :
    (Boolean) -> Unit {

    override fun invoke(showModal: Boolean) {
        // A false flag neither shows nor dismisses a dialog, so hiding must happen elsewhere.
        if (showModal) {
            // Each true call builds a new dialog and replaces the fragment's stored reference with
            // it.
            fragment.dialog = DialogBuilder().apply {
                heading = fragment.getString(R.string.confirm_pop_up_heading_card_linked)
                imageUrl = R.drawable.ic_lock
                buttonText = fragment.getString(R.string.great)
                layoutId =
                    R.layout.dialog_layout
                description =
                    fragment.getString(R.string.confirm_pop_up_description_card_linked)

                // The single primary button dismisses the stored dialog and returns to the
                // dashboard through the fragment's tracker.
                listener = ConfirmDialogCallback(fragment)
            }.show(fragment.requireActivity())
        }
    }
}
