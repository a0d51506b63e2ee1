/*
 * Logs an impression on each Braze card passed to it.
 */
package ca.renlerix.retail.dashboard.dashboard.home

import com.braze.models.cards.Card
import java.util.function.Consumer

internal class CardImpressionLogger : Consumer<Card> {
    override fun accept(card: Card) {
        card.logImpression()
    }
}
