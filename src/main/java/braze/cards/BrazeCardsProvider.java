/*
 * Exposes the static Card.j() call as a Kotlin Function0; each invoke repeats that call and
 * returns its result as is.
 */
package braze.cards;

import com.braze.models.cards.Card;

import kotlin.jvm.functions.Function0;

public final class BrazeCardsProvider implements Function0 {
    public BrazeCardsProvider() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Card.j();
    }
}
