/*
 * Completion handler that calls onHidden once, if sheetState reports not visible when the launched
 * job ends.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.bottom_sheet;

import androidx.compose.material3.SheetState;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

/**
 * Holds the same sheetState instance the launcher passes to its coroutine, so the check sees that
 * sheet's current state.
 */
public final class SheetHideCompletion implements Function1 {
    public final SheetState sheetState;
    public final Function0 onHidden;

    public SheetHideCompletion(SheetState sheetState, Function0 onHidden) {
        this.sheetState = sheetState;
        this.onHidden = onHidden;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // A null cause on normal completion casts without error; an argument that is not a
        // Throwable would throw ClassCastException.
        Throwable it = (Throwable) value;
        // onHidden depends only on sheetState.isVisible(), running when it returns false.
        if (!this.sheetState.isVisible()) {
            this.onHidden.invoke();
        }
        return Unit.INSTANCE;
    }
}
