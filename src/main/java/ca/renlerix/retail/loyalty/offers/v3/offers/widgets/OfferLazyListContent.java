/*
 * Given a composer, calls OffersLoadingWidgets.showLazyLoadingRows inside the captured
 * LazyListScope, sending updateChangedFlags(1) and the stored defaultsMask.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import functions.TwoArgFunction;

import kotlin.Unit;

public final class OfferLazyListContent implements TwoArgFunction {
    public final androidx.compose.foundation.lazy.LazyListScope scope;
    public final int defaultsMask;

    /**
     * Only scope and defaultsMask are kept. The changed parameter is not stored, and invoke
     * supplies constant flags instead.
     */
    public OfferLazyListContent(androidx.compose.foundation.lazy.LazyListScope scope, int changed, int defaultsMask) {
        this.scope = scope;
        this.defaultsMask = defaultsMask;
    }

    @Override // functions.TwoArgFunction
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        OffersLoadingWidgets.showLazyLoadingRows(this.scope, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1), this.defaultsMask);
        return Unit.INSTANCE;
    }
}
