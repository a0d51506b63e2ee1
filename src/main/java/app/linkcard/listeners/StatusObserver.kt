/*
 * Turns a card status into feedback on the screen. A not-found status shows the inline error on
 * the fragment's error layout. Statuses with a known message open a dialog with a contact link and
 * a close icon, and any other status shows nothing. The dialog handle is stored on the fragment so
 * DismissDialogCallback can close it.
 */
package app.linkcard.listeners

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.addcard.CardStatus
import app.dialog2.DialogBuilder
import ca.renlerix.retail.simplifiedregistration.link_card.LinkCardFragment

class StatusObserver(private val fragment: LinkCardFragment) : Observer<CardStatus> {
    override fun onChanged(t: CardStatus) {
        val message = when (t) {
            CardStatus.CARD_HOTLISTED -> fragment.getString(R.string.link_card_hotlisted_card_error_message)
            CardStatus.CARD_ADDED_HOHO -> fragment.getString(R.string.link_card_hoho_card_error_message)
            CardStatus.CARD_EXCEEDED -> fragment.getString(R.string.link_card_exceeded_card_error_message)
            CardStatus.CARD_INFO_INVALID -> fragment.getString(R.string.link_card_invalid_card_error_message)
            // Future-dated cards reuse the invalid-card message.
            CardStatus.CARD_FUTURE_DATED -> fragment.getString(R.string.link_card_invalid_card_error_message)
            else -> ""
        }
        // CARD_NOT_FOUND falls into the empty-message branch above, so it needs this separate
        // check to show anything.
        if (t == CardStatus.CARD_NOT_FOUND) {
            fragment.binding.errorLayout.isVisible = true
            fragment.binding.errorLayout.setError(fragment.getString(R.string.link_card_card_not_found_error_message))
        } else if (message.isNotEmpty()) {
            val args = DialogBuilder().apply {
                heading = fragment.getString(R.string.link_card_heading)
                dialogSubHeading = fragment.getString(R.string.need_help)
                clickableId = R.id.widgetPrimaryButton
                clickableText = fragment.getString(R.string.contact_us)
                imageUrl = R.drawable.phone_calling_animation
                buttonText = fragment.getString(R.string.ok)
                layoutId = R.layout.dialog_with_link
                description = message
                showCloseIcon = true
                listener = DismissDialogCallback(fragment)
            }
            fragment.navigator = args.show(fragment.requireActivity())
        }
    }
}
