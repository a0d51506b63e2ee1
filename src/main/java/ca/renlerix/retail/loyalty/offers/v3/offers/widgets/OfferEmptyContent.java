/*
 * Given a composer, calls OffersLoadingWidgets.showLoadingRows on it, always sending
 * updateChangedFlags(1) as the flags. It captures no state, so every instance behaves the same.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import functions.TwoArgFunction;

import kotlin.Unit;

public final class OfferEmptyContent implements TwoArgFunction {
    @Override // functions.TwoArgFunction
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        OffersLoadingWidgets.showLoadingRows((Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
