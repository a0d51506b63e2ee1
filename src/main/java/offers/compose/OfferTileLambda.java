/*
 * Replays SwapCandidateScreen.renderSwapCandidate for one captured OfferTile and UiState whenever
 * it is given a Composer, and returns Unit.
 */
package offers.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import ca.renlerix.retail.common.presentation.core.ui.base.UiState;
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile;

import kotlin.Unit;

public final class OfferTileLambda implements kotlin.jvm.functions.Function2 {
    public final UiState $listener;
    public final OfferTile $swapCandidate;

    /**
     * The tile comes first and the UiState second, the same order the render call uses.
     */
    public OfferTileLambda(OfferTile offerTile, UiState uiState, int changed) {
        this.$swapCandidate = offerTile;
        this.$listener = uiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        OfferTile offerTile = this.$swapCandidate;
        UiState uiState = this.$listener;
        // A constant 1 goes through updateChangedFlags each time, whatever flags the caller had.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        SwapCandidateScreen.renderSwapCandidate(offerTile, uiState, composer, changed);
        return Unit.INSTANCE;
    }
}
