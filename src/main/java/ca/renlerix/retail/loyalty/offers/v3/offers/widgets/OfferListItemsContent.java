/*
 * Given a composer, calls OffersGrid.offersGrid again with the captured UiState, ScreenType and
 * offer list.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import ca.renlerix.retail.common.presentation.core.ui.base.UiState;
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType;

import java.util.List;

import functions.TwoArgFunction;

import kotlin.Unit;

public final class OfferListItemsContent implements TwoArgFunction {
    public final UiState uiState;
    public final ScreenType screenType;
    /**
     * The constructor assigns the list reference without copying it, and invoke reads this field
     * at call time. Whatever the list holds when invoke runs is what offersGrid receives.
     */
    public final List offers;

    public OfferListItemsContent(UiState uiState, ScreenType screenType, List offers, int changed) {
        this.uiState = uiState;
        this.screenType = screenType;
        this.offers = offers;
    }

    @Override // functions.TwoArgFunction
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        // The flags are fixed to updateChangedFlags(1), and the constructor's changed argument is
        // not stored.
        OffersGrid.offersGrid(this.uiState, this.screenType, this.offers, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
