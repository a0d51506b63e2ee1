/*
 * On each Braze content-cards update, builds the card list with Braze's default update handler,
 * narrows it to the manager's banner type and hands it to the manager's callback inside a
 * coroutine on the manager's main-dispatcher scope.
 */
package ca.renlerix.retail.braze.contentcard

import com.braze.enums.CardType
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.IEventSubscriber
import com.braze.models.cards.Card
import com.braze.ui.contentcards.handlers.DefaultContentCardsUpdateHandler

import kotlinx.coroutines.launch

internal class CardsUpdatedSubscriber(private val manager: ContentCardManager): IEventSubscriber<ContentCardsUpdatedEvent> {
    override fun trigger(event: ContentCardsUpdatedEvent) {
        val cardUpdateHandler = DefaultContentCardsUpdateHandler()
        val allCards: List<Card> = cardUpdateHandler.handleCardUpdate(event)
        // Banner types without a matching card type keep every card
        val cards = when(manager.bannerType) {
            is BannerType.ShortNewsBanner -> allCards.filter { it.cardType == CardType.SHORT_NEWS }
            is BannerType.ImageBanner -> allCards.filter { it.cardType == CardType.IMAGE }
            is BannerType.CaptionedImageBanner -> allCards.filter { it.cardType == CardType.CAPTIONED_IMAGE }
            else -> allCards
        }
        // Each event overwrites updateJob without cancelling an earlier launch, so unsubscribe
        // cancels only the latest delivery.
        manager.updateJob = manager.scope.launch {
            manager.callback.onCardsUpdated(cards)
        }
    }
}
