package ca.renlerix.retail.loyalty.offers.v3.offers.widgets;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import functions.TwoArgFunction;

import kotlin.Unit;

public final class OfferListContent implements TwoArgFunction {
    public final LazyListState listState;
    public final Function1 onScroll;

    /**
     * The changed argument is not stored. The callback always forwards RecomposeScopeImplKt.updateChangedFlags(1) together with the
     * captured list state and scroll callback.
     */
    public OfferListContent(LazyListState listState, Function1 onScroll, int changed) {
        this.listState = listState;
        this.onScroll = onScroll;
    }

    @Override // functions.TwoArgFunction
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        VerticalScrollDetectorKt.onVerticalScroll(this.listState, this.onScroll, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
