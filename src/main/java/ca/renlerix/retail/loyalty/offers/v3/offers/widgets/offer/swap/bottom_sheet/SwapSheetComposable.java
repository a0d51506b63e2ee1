/*
 * Restarts the SwapCompletedBottomSheet composable with uiState, text, a flag and onDone captured
 * at creation. On each invoke it casts the Composer, unboxes the Integer argument and discards it,
 * then recomputes flags from the saved changed value before the call.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.bottom_sheet;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import ca.renlerix.retail.common.presentation.core.ui.base.UiState;

import kotlin.Unit;

import functions.TwoArgFunction;

import kotlin.jvm.functions.Function0;

public final class SwapSheetComposable implements TwoArgFunction {
    public final UiState uiState;
    public final String text;
    public final boolean flag;
    public final Function0 onDone;
    /**
     * Saved caller bits; unlike the SwapSuccessContent wrappers, this value feeds the flags.
     */
    public final int changed;

    public SwapSheetComposable(UiState uiState, String text, boolean flag, Function0 onDone, int changed) {
        this.uiState = uiState;
        this.text = text;
        this.flag = flag;
        this.onDone = onDone;
        this.changed = changed;
    }

    @Override // functions.TwoArgFunction
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).intValue();
        // Bit 0 is forced on, e.g. changed = 4 gives 4 | 1 = 5, before updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SwapCompletedBottomSheetKt.SwapCompletedBottomSheet(this.uiState, this.text, this.flag, this.onDone, composer, flags);
        return Unit.INSTANCE;
    }
}
