package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.bottom_sheet;

import androidx.compose.material3.j4_2;

import kotlin.Unit;

import functions.OneArgFunction;

import kotlin.jvm.functions.Function0;

/**
 * Runs onHidden only when sheetState.e() returns false, and always runs afterHide after it.
 */
public final class SheetDismissCompletion implements OneArgFunction {
    public final j4_2 sheetState;
    public final Function0 onHidden;
    public final Function0 afterHide;

    public SheetDismissCompletion(j4_2 sheetState, Function0 onHidden, Function0 afterHide) {
        this.sheetState = sheetState;
        this.onHidden = onHidden;
        this.afterHide = afterHide;
    }

    @Override // functions.OneArgFunction
    public final Object invoke(Object value) {
        Throwable it = (Throwable) value;
        // The argument plays no part in this check; the cast above fails for a non-Throwable,
        // while null passes.
        if (!this.sheetState.e()) {
            this.onHidden.invoke();
        }
        this.afterHide.invoke();
        return Unit.INSTANCE;
    }
}
