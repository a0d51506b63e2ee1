package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.bottom_sheet;

import androidx.compose.material3.j4_2;

import ca.renlerix.retail.common.presentation.core.ui.base.UiState;

import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Unlike HideSheetAndCloseLauncher, no callback reaches the hide action.
 */
public final class DismissSwapSheetAction implements Function0 {
    public final kotlinx.coroutines.H_2 scope;
    public final UiState uiState;
    public final j4_2 sheetState;

    public DismissSwapSheetAction(kotlinx.coroutines.H_2 scope, UiState uiState, j4_2 sheetState) {
        this.scope = scope;
        this.uiState = uiState;
        this.sheetState = sheetState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        kotlinx.coroutines.e_2.c(this.scope, null, null, new SwapCompletedBottomSheetKt.HideSheetAction(this.sheetState, null), 3);
        // setEvent runs right after e_2.c returns, in the same invoke; nothing here waits for
        // HideSheetAction before the event is set.
        this.uiState.setEvent(OffersAction.OnSwapCompletedDoneClicked.INSTANCE);
        return Unit.INSTANCE;
    }
}
