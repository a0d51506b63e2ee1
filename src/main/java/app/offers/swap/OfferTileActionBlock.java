/*
 * A Compose restart lambda that holds the arguments of a SwapScreen call. Each time Compose
 * invokes it with a composer, it runs SwapScreen again with the same UI state, page state, action
 * handler and offer tile. The int that Compose passes in is unboxed and then ignored.
 */
package app.offers.swap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import ca.renlerix.retail.common.presentation.core.ui.base.UiState;
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile;

import functions.TwoArgFunction;

import offers.ui.state.SwapInProgressPageState;

public final class OfferTileActionBlock implements TwoArgFunction {
    public final UiState uiState;
    public final SwapInProgressPageState swapInProgressPageState;
    public final kotlin.jvm.functions.Function1 onAction;
    public final OfferTile offerTile;
    /**
     * The changed bitmask from the first call, reused to derive the flags for every later run.
     */
    public final int changed;

    public OfferTileActionBlock(UiState uiState, SwapInProgressPageState swapInProgressPageState,
            kotlin.jvm.functions.Function1 onAction, OfferTile offerTile, int changed) {
        this.uiState = uiState;
        this.swapInProgressPageState = swapInProgressPageState;
        this.onAction = onAction;
        this.offerTile = offerTile;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // ORing in 1 sets the lowest bit of the stored mask before updateChangedFlags adjusts it
        // for the restart. For example, a stored 6 becomes 7 at this point.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        SwapScreenKt.SwapScreen(uiState, swapInProgressPageState, onAction, offerTile, composer, flags);
        return Unit.INSTANCE;
    }
}
