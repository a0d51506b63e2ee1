/*
 * Restarts SwapSuccessContent with two actions and a flag held from construction. invoke casts the
 * Composer, checks that the Integer argument is non-null, and forwards everything with flags
 * computed from 1.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.bottom_sheet;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import functions.TwoArgFunction;

import kotlin.jvm.functions.Function0;

public final class SwapBottomSheetButtons implements TwoArgFunction {
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final boolean flag;

    /**
     * changed is taken but dropped, so later invokes cannot reflect the caller's flag bits.
     */
    public SwapBottomSheetButtons(Function0 firstAction, Function0 secondAction, boolean flag, int changed) {
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.flag = flag;
    }

    @Override // functions.TwoArgFunction
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        // With a fixed input of 1, the flags are the same on every invoke, independent of the
        // second argument.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Calls the same content as SwapBottomSheetActions with the same argument order.
        SwapCompletedBottomSheetKt.SwapSuccessContent(this.firstAction, this.secondAction, this.flag, composer, flags);
        return Unit.INSTANCE;
    }
}
