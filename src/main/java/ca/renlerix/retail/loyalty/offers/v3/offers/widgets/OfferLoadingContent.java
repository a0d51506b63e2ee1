/*
 * Given a composer, calls OffersLoadingWidgets.showLoadingRow, always sending
 * updateChangedFlags(1). This is the singular showLoadingRow, not the plural showLoadingRows that
 * OfferEmptyContent uses.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import functions.TwoArgFunction;

import kotlin.Unit;

public final class OfferLoadingContent implements TwoArgFunction {
    @Override // functions.TwoArgFunction
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        OffersLoadingWidgets.showLoadingRow((Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
