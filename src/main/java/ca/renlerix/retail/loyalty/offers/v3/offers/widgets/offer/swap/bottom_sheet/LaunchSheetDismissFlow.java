package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.bottom_sheet;

import androidx.compose.material3.j4_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class LaunchSheetDismissFlow implements Function0 {
    public final kotlinx.coroutines.H_2 scope;
    public final j4_2 sheetState;
    public final Function0 onHidden;
    public final Function0 afterHide;

    public LaunchSheetDismissFlow(kotlinx.coroutines.H_2 scope, j4_2 sheetState, Function0 onHidden, Function0 afterHide) {
        this.scope = scope;
        this.sheetState = sheetState;
        this.onHidden = onHidden;
        this.afterHide = afterHide;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // SheetDismissCompletion gets the same sheetState as ShowSheetOnChangeEffect, plus both
        // callbacks; there afterHide always runs, onHidden only when sheetState.e() is false.
        kotlinx.coroutines.e_2.c(this.scope, null, null, new SwapBottomSheetKt.ShowSheetOnChangeEffect(this.sheetState, null), 3).q0(new SheetDismissCompletion(this.sheetState, this.onHidden, this.afterHide));
        return Unit.INSTANCE;
    }
}
