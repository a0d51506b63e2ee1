/*
 * Keeps, in input order, the cards of one type whose extras map the key to exactly "true"; absent
 * entries never match.
 */
package ca.renlerix.retail.braze.contentcard

import com.braze.enums.CardType
import com.braze.models.cards.Card

internal fun filterCards(list: List<Card>, key: String?, cardType: CardType): ArrayList<Card> {
    val filteredCards = ArrayList<Card>()
    for (card in list) {
        if (card.extras[key] == "true" && card.cardType == cardType) {
            filteredCards.add(card)
        }
    }
    return filteredCards
}
