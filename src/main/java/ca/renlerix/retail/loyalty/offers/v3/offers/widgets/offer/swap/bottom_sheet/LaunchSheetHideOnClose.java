package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.bottom_sheet;

import androidx.compose.material3.j4_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class LaunchSheetHideOnClose implements Function0 {
    public final kotlinx.coroutines.H_2 scope;
    public final j4_2 sheetState;
    public final Function0 onHidden;

    public LaunchSheetHideOnClose(j4_2 sheetState, Function0 onHidden, kotlinx.coroutines.H_2 scope) {
        this.scope = scope;
        this.sheetState = sheetState;
        this.onHidden = onHidden;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // ShowSheetCoroutine3 and SheetHideCompletionTrigger share one sheetState, which the
        // trigger checks; onHidden runs only through the trigger passed to q0.
        kotlinx.coroutines.e_2.c(this.scope, null, null, new HowToSwapBottomSheetKt.ShowSheetCoroutine3(this.sheetState, null), 3).q0(new SheetHideCompletionTrigger(this.sheetState, this.onHidden));
        return Unit.INSTANCE;
    }
}
