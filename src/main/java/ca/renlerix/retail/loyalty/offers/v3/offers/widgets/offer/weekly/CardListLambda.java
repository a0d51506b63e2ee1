/*
 * Replays LogCardImpression for a captured card, enabled flag, key, list scroll state and UI state
 * whenever Compose invokes it with a Composer. The flags captured at construction are reused on
 * every call, with their lowest bit set first.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.weekly;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ca.renlerix.retail.common.presentation.core.ui.base.UiState;

import com.braze.models.cards.Card;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardListLambda implements Function2 {
    public final Card card;
    public final boolean enabled;
    public final String key;
    public final LazyListState lazyListState;
    public final UiState uiState;
    public final int changed;

    public CardListLambda(Card card, boolean enabled, String key, LazyListState lazyListState, UiState uiState, int changed) {
        this.card = card;
        this.enabled = enabled;
        this.key = key;
        this.lazyListState = lazyListState;
        this.uiState = uiState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 before updateChangedFlags means a stored value of 6 is passed as 7, while
        // a value that already has the bit passes unchanged.
        WeeklyOffersKt.LogCardImpression(this.card, this.enabled, this.key, this.lazyListState, this.uiState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
