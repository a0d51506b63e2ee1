/*
 * Restarts the SwapBottomSheet composable with the two offer tiles and three actions captured at
 * creation. On each invoke it takes the Composer and an Integer from Compose, recomputes flags
 * from the saved changed value, and passes everything straight through.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.bottom_sheet;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile;

import kotlin.Unit;

import functions.TwoArgFunction;

import kotlin.jvm.functions.Function0;

public final class OfferTileSwapSheet implements TwoArgFunction {
    public final OfferTile firstOffer;
    public final OfferTile secondOffer;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    /**
     * The caller's changed bits, reapplied on every invoke rather than taken from the second
     * argument.
     */
    public final int changed;

    public OfferTileSwapSheet(OfferTile firstOffer, OfferTile secondOffer, Function0 firstAction, Function0 secondAction, Function0 thirdAction, int changed) {
        this.firstOffer = firstOffer;
        this.secondOffer = secondOffer;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.changed = changed;
    }

    @Override // functions.TwoArgFunction
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).intValue();
        // Bit 0 is forced on before updateChangedFlags; for example, changed = 6 becomes 6 | 1 =
        // 7.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Argument order must match SwapBottomSheet: both tiles, the three actions, then composer
        // and flags.
        SwapBottomSheetKt.SwapBottomSheet(this.firstOffer, this.secondOffer, this.firstAction, this.secondAction, this.thirdAction, composer, flags);
        return Unit.INSTANCE;
    }
}
