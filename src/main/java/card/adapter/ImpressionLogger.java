/*
 * Consumer that logs a Braze impression for each card given.
 */
package card.adapter;

import com.braze.models.cards.Card;

import java.util.function.Consumer;

public final class ImpressionLogger implements Consumer<Card> {
    @Override
    public final void accept(Card t) {
        t.logImpression();
    }
}
