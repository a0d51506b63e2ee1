/*
 * Handles a done action on the swap sheet. invoke starts a ShowSheetCoroutine for the shared
 * sheetState on scope, then posts OffersAction.OnSwapCompletedDoneClicked to uiState without
 * waiting for that coroutine.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.bottom_sheet;

import androidx.compose.material3.SheetState;

import ca.renlerix.retail.common.presentation.core.ui.base.UiState;

import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DismissSwapSheetAction implements Function0 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final UiState uiState;
    public final SheetState sheetState;

    /**
     * All three collaborators are held as given and used on every invoke, so repeated calls launch
     * one coroutine and post one event each time.
     */
    public DismissSwapSheetAction(kotlinx.coroutines.CoroutineScope scope, UiState uiState, SheetState sheetState) {
        this.scope = scope;
        this.uiState = uiState;
        this.sheetState = sheetState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // EmptyCoroutineContext adds nothing, so the coroutine runs in the scope's own context;
        // the returned Job is dropped, so no completion handler is attached here.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShowSheetCoroutine(this.sheetState));
        // setEvent runs right after launch returns, in the same invoke; nothing here waits for
        // HideSheetAction before the event is set.
        this.uiState.setEvent(OffersAction.OnSwapCompletedDoneClicked.INSTANCE);
        return Unit.INSTANCE;
    }
}
