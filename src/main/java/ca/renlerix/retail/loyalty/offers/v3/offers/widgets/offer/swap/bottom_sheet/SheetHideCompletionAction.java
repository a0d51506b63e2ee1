/*
 * Completion handler that calls onHidden only if sheetState reports not visible when the watched
 * job ends.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.bottom_sheet;

import androidx.compose.material3.SheetState;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

/**
 * Used by both HideSheetAndCloseLauncher and LaunchSheetHideAndClose as the handler on their
 * launched Job.
 */
public final class SheetHideCompletionAction implements Function1 {
    public final SheetState sheetState;
    public final Function0 onHidden;

    /**
     * No null checks: a null sheetState or onHidden fails only when the handler runs.
     */
    public SheetHideCompletionAction(SheetState sheetState, Function0 onHidden) {
        this.sheetState = sheetState;
        this.onHidden = onHidden;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        Throwable it = (Throwable) value;
        // onHidden runs only when sheetState.isVisible() returns false; the argument plays no part beyond
        // its cast.
        if (!this.sheetState.isVisible()) {
            this.onHidden.invoke();
        }
        return Unit.INSTANCE;
    }
}
