/*
 * Consumer that logs a Braze impression for each card it receives, for use with forEach.
 */
package ca.renlerix.bank.dashboard.home

import com.braze.models.cards.Card
import java.util.function.Consumer

class CardImpressionLogger : Consumer<Card> {
    override fun accept(t: Card) {
        t.logImpression()
    }
}
