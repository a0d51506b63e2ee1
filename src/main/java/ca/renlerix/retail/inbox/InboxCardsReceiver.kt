/*
 * Filters each content card update down to the cards flagged for the inbox in the device language,
 * then publishes them to the view model's inbox LiveData.
 */
package ca.renlerix.retail.inbox

import app.prefs.AppPreferences
import ca.renlerix.retail.braze.contentcard.ContentCardsCallback
import com.braze.models.cards.Card

class InboxCardsReceiver(private val viewModel: InboxMessagesViewModel) :
    ContentCardsCallback {

    override fun onCardsUpdated(receivedCards: List<Card>) {
        viewModel.inboxMessages.apply {
            // Any update cancels the view model's 10-second timeout, so cards that arrive are not
            // cleared afterwards.
            viewModel.subscriptionJob?.cancel()
    
            val inboxCards = mutableListOf<Card>()
    
            receivedCards.forEach { card ->
                val inboxKey = if (AppPreferences.getDeviceLanguage() == "fr") "inbox_fr" else "inbox_en"
                // Only the exact string "true" counts, so a missing key or any other value leaves
                // the card out.
                val isInbox = card.extras[inboxKey] == "true"
                if (isInbox) {
                    inboxCards.add(card)
                }
            }
    
            // Lists compare element by element, so an identical result sets nothing and observers
            // are not notified again. An empty result still replaces a null or non-empty value.
            if (value != inboxCards) {
                value = inboxCards
            }
        }
    }
}
