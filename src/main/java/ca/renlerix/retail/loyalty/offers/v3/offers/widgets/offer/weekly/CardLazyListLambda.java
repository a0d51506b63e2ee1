/*
 * Replays the WeeklyOfferCard composable with a card, a UI state, an enabled flag and a list
 * scroll state captured at construction. Each time Compose calls invoke with the current Composer,
 * the card is rendered again from the same four captured values.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.weekly;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ca.renlerix.retail.common.presentation.core.ui.base.UiState;

import com.braze.models.cards.Card;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardLazyListLambda implements Function2 {
    public final Card card;
    public final UiState uiState;
    public final boolean enabled;
    public final LazyListState lazyListState;

    public CardLazyListLambda(Card card, UiState uiState, boolean enabled, LazyListState lazyListState, int changed) {
        this.card = card;
        this.uiState = uiState;
        this.enabled = enabled;
        this.lazyListState = lazyListState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second an Integer, which is unboxed and
        // discarded, so a null or non-Integer second argument throws.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags passed on are fixed, so they are the same on every invocation.
        WeeklyOffersKt.WeeklyOfferCard(this.card, this.uiState, this.enabled, this.lazyListState, composer, RecomposeScopeImplKt.updateChangedFlags(385));
        return Unit.INSTANCE;
    }
}
