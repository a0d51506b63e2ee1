package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.bottom_sheet;

import androidx.compose.material3.j4_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class LaunchSheetHideThenDismiss implements Function0 {
    public final kotlinx.coroutines.H_2 scope;
    public final j4_2 sheetState;
    public final Function0 onHidden;

    public LaunchSheetHideThenDismiss(j4_2 sheetState, Function0 onHidden, kotlinx.coroutines.H_2 scope) {
        this.scope = scope;
        this.sheetState = sheetState;
        this.onHidden = onHidden;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // ShowSheetCoroutine2 and SheetHideCompletionListener share one sheetState, which the
        // listener checks; onHidden runs only through the listener passed to q0.
        kotlinx.coroutines.e_2.c(this.scope, null, null, new HowToSwapBottomSheetKt.ShowSheetCoroutine2(this.sheetState, null), 3).q0(new SheetHideCompletionListener(this.sheetState, this.onHidden));
        return Unit.INSTANCE;
    }
}
