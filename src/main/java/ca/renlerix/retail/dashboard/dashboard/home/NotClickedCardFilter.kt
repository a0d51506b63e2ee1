/*
 * Keeps only the Braze cards the user has not clicked.
 */
package ca.renlerix.retail.dashboard.dashboard.home

import com.braze.models.cards.Card

internal class NotClickedCardFilter : Function1<Card, Boolean> {
    override fun invoke(card: Card) = !card.isClicked
}
