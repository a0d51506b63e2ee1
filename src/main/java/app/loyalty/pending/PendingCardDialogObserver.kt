/*
 * Shows the pending-card information dialog each time the observed flag becomes true, and ignores
 * false. The dialog gets a heading, an image, a description and one button whose listener
 * dismisses it.
 */
package app.loyalty.pending

import androidx.lifecycle.Observer
import app.dialog2.DialogBuilder
import ca.renlerix.retail.loyaltycards.core.pending_card.CorePendingCardFragment

class PendingCardDialogObserver(private val fragment: CorePendingCardFragment<out PendingCardViewModel>) :
    Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        if (value) {

            val dialogBuilder = DialogBuilder()
            dialogBuilder.layoutId = R.layout.acn_dialog_text_image_vertical

            dialogBuilder.heading = fragment.getString(R.string.acn_pending_card_dialog_heading)
            dialogBuilder.imageUrl = R.drawable.acn_pending_card_lady
            dialogBuilder.buttonText = fragment.getString(R.string.acn_ok_got_it)
            dialogBuilder.description =
                fragment.getString(R.string.acn_pending_card_dialog_description)

            dialogBuilder.listener =
                PendingCardDialogButtonListener(
                    fragment
                )
            // Kept on the fragment so the button listener can dismiss it later; another true value
            // replaces this reference.
            fragment.dialog = dialogBuilder.show(fragment.requireActivity())
        }
    }
}
