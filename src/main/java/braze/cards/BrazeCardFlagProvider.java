/*
 * Exposes the static Card.k() call as a Kotlin Function0; each invoke repeats that call and
 * returns its result unchanged.
 */
package braze.cards;

import com.braze.models.cards.Card;

import kotlin.jvm.functions.Function0;

public final class BrazeCardFlagProvider implements Function0 {
    public BrazeCardFlagProvider() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Card.k();
    }
}
