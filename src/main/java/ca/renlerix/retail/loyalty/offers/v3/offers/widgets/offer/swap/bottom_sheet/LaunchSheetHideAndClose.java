package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.bottom_sheet;

import androidx.compose.material3.j4_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class LaunchSheetHideAndClose implements Function0 {
    public final kotlinx.coroutines.H_2 scope;
    public final j4_2 sheetState;
    public final Function0 onHidden;

    public LaunchSheetHideAndClose(j4_2 sheetState, Function0 onHidden, kotlinx.coroutines.H_2 scope) {
        this.scope = scope;
        this.sheetState = sheetState;
        this.onHidden = onHidden;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // ShowSheetOnEntryEffect and SheetHideCompletionAction share one sheetState, which the
        // action checks; onHidden is reached only through the callback passed to q0.
        kotlinx.coroutines.e_2.c(this.scope, null, null, new SwapBottomSheetKt.ShowSheetOnEntryEffect(this.sheetState, null), 3).q0(new SheetHideCompletionAction(this.sheetState, this.onHidden));
        return Unit.INSTANCE;
    }
}
