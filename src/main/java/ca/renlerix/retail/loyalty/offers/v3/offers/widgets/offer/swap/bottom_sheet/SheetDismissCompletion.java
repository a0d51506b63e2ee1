/*
 * Completion handler used by LaunchSheetDismissFlow. It reads sheetState once at the moment the
 * launched job ends to decide whether onHidden runs, and then always runs afterHide.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.bottom_sheet;

import androidx.compose.material3.SheetState;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

/**
 * Runs onHidden only when sheetState.isVisible() returns false, and always runs afterHide after it.
 */
public final class SheetDismissCompletion implements Function1 {
    public final SheetState sheetState;
    public final Function0 onHidden;
    public final Function0 afterHide;

    public SheetDismissCompletion(SheetState sheetState, Function0 onHidden, Function0 afterHide) {
        this.sheetState = sheetState;
        this.onHidden = onHidden;
        this.afterHide = afterHide;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // The cause is cast but unused, so a null cause and a cancellation cause take the same
        // path.
        Throwable it = (Throwable) value;
        if (!this.sheetState.isVisible()) {
            this.onHidden.invoke();
        }
        // afterHide runs after onHidden returns; if onHidden throws, afterHide is not reached.
        this.afterHide.invoke();
        return Unit.INSTANCE;
    }
}
