/*
 * Observes a success flag and, when it is true, shows a success dialog whose button is handled by
 * WidgetDialogCallback.
 */
package app.linkcard.listeners

import androidx.lifecycle.Observer
import app.dialog2.DialogBuilder
import ca.renlerix.retail.simplifiedregistration.link_card.LinkCardFragment

class ConfirmationObserver(private val fragment: LinkCardFragment) : Observer<Boolean> {
    override fun onChanged(success: Boolean) {
        // False leaves the screen unchanged, so only success opens a dialog.
        if (!success) return
        val dialog = DialogBuilder().apply {
            heading = fragment.getString(R.string.link_card_dialog_title)
            imageUrl = R.drawable.ic_success
            buttonText = fragment.getString(R.string.ok)
            layoutId = R.layout.dialog_with_link
            description = fragment.getString(R.string.link_card_dialog_description)
            listener = WidgetDialogCallback(fragment)
        }
        // The handle is kept on the fragment so the dialog callbacks can dismiss it later.
        fragment.navigator = dialog.show(fragment.requireActivity())
    }
}
