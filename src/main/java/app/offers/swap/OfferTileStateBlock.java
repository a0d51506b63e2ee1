/*
 * Recomposition entry point for the swap-in-progress view: it keeps the UI state, the offer tile,
 * the progress state, the action callback and the first call's changed mask, and runs
 * showSwapInProgress with them on each restart.
 */
package app.offers.swap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import ca.renlerix.retail.common.presentation.core.ui.base.UiState;
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile;

import functions.OneArgFunction;
import functions.TwoArgFunction;

import offers.ui.state.SwapInProgressState;

public final class OfferTileStateBlock implements TwoArgFunction {
    public final UiState uiState;
    public final OfferTile offerTile;
    public final SwapInProgressState swapInProgressState;
    public final OneArgFunction onAction;
    /**
     * This mask is captured once at construction and reused for every restart, so the flags never
     * depend on the restart's own argument.
     */
    public final int changed;

    public OfferTileStateBlock(UiState uiState, OfferTile offerTile, SwapInProgressState swapInProgressState,
            OneArgFunction onAction, int changed) {
        this.uiState = uiState;
        this.offerTile = offerTile;
        this.swapInProgressState = swapInProgressState;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // ORing 1 into the mask before updateChangedFlags leaves the low bit set. For example, a
        // stored 4 is passed on as 5.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        OfferSwapScreenKt.showSwapInProgress(uiState, offerTile, swapInProgressState, onAction, composer, flags);
        return Unit.INSTANCE;
    }
}
