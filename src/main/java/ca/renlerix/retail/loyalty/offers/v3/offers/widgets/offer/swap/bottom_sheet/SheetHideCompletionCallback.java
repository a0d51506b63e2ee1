package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.bottom_sheet;

import androidx.compose.material3.j4_2;

import kotlin.Unit;

import functions.OneArgFunction;

import kotlin.jvm.functions.Function0;

/**
 * Used by LaunchSheetHideAndNotify.
 */
public final class SheetHideCompletionCallback implements OneArgFunction {
    public final j4_2 sheetState;
    public final Function0 onHidden;

    public SheetHideCompletionCallback(j4_2 sheetState, Function0 onHidden) {
        this.sheetState = sheetState;
        this.onHidden = onHidden;
    }

    @Override // functions.OneArgFunction
    public final Object invoke(Object value) {
        Throwable it = (Throwable) value;
        // onHidden runs only when sheetState.e() returns false; the argument plays no part beyond
        // its cast.
        if (!this.sheetState.e()) {
            this.onHidden.invoke();
        }
        return Unit.INSTANCE;
    }
}
