/*
 * Restart lambda for the swap bottom sheet: it keeps the UI state, both offer tiles, the callback
 * and the original changed mask, and runs swapBottomSheet with them again whenever Compose invokes
 * it with a composer.
 */
package app.offers.swap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import ca.renlerix.retail.common.presentation.core.ui.base.UiState;
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile;

import functions.TwoArgFunction;

import kotlin.jvm.functions.Function0;

public final class OfferTileBlock implements TwoArgFunction {
    public final UiState uiState;
    public final OfferTile offerTile;
    public final OfferTile otherTile;
    public final Function0 callback;
    /**
     * The bitmask from the first composition of the sheet; each restart derives its flags from
     * this value, not from the argument it receives.
     */
    public final int changed;

    public OfferTileBlock(UiState uiState, OfferTile offerTile, OfferTile otherTile, Function0 callback,
            int changed) {
        this.uiState = uiState;
        this.offerTile = offerTile;
        this.otherTile = otherTile;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The lowest bit is set before updateChangedFlags runs. For example, a stored mask of 0
        // enters the call as 1.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        SwapOfferContentKt.swapBottomSheet(uiState, offerTile, otherTile, callback, composer, flags);
        return Unit.INSTANCE;
    }
}
