/*
 * Restarts HowToSwapBottomSheet with the one action captured at creation, passing the Composer and
 * flags derived from the constant 1.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.bottom_sheet;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import functions.TwoArgFunction;

import kotlin.jvm.functions.Function0;

public final class SwapSheetTitle implements TwoArgFunction {
    public final Function0 action;

    /**
     * changed comes first and is ignored; only action is stored.
     */
    public SwapSheetTitle(int changed, Function0 action) {
        this.action = action;
    }

    @Override // functions.TwoArgFunction
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        // The flags never depend on the caller's bits, since only 1 is passed in.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        HowToSwapBottomSheetKt.HowToSwapBottomSheet(this.action, composer, flags);
        return Unit.INSTANCE;
    }
}
