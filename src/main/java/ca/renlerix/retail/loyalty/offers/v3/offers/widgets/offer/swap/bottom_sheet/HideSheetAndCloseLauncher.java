package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.bottom_sheet;

import androidx.compose.material3.j4_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class HideSheetAndCloseLauncher implements Function0 {
    public final kotlinx.coroutines.H_2 scope;
    public final j4_2 sheetState;
    public final Function0 onClose;

    /**
     * Parameter order differs from fields: scope comes last here, but first in
     * DismissSwapSheetAction and LaunchSheetDismissFlow.
     */
    public HideSheetAndCloseLauncher(j4_2 sheetState, Function0 onClose, kotlinx.coroutines.H_2 scope) {
        this.scope = scope;
        this.sheetState = sheetState;
        this.onClose = onClose;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // onClose is not called here; HideSheetAndCloseAction receives it, so when it runs is
        // decided by that action.
        kotlinx.coroutines.e_2.c(this.scope, null, null, new SwapCompletedBottomSheetKt.HideSheetAndCloseAction(this.sheetState, this.onClose, null), 3);
        return Unit.INSTANCE;
    }
}
