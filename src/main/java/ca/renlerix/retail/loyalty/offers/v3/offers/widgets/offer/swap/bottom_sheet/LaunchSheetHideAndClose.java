/*
 * Launches a ShowSheetCoroutine for sheetState on scope and registers a SheetHideCompletionAction
 * on its Job. onHidden fires only if the sheet is not visible when the job finishes or is
 * cancelled.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.bottom_sheet;

import androidx.compose.material3.SheetState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class LaunchSheetHideAndClose implements Function0 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final SheetState sheetState;
    public final Function0 onHidden;

    /**
     * Takes sheetState, onHidden, scope in that order, which differs from the field order.
     */
    public LaunchSheetHideAndClose(SheetState sheetState, Function0 onHidden, kotlinx.coroutines.CoroutineScope scope) {
        this.scope = scope;
        this.sheetState = sheetState;
        this.onHidden = onHidden;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each invoke launches a fresh coroutine with its own handler, so two quick calls can each
        // reach onHidden.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShowSheetCoroutine(this.sheetState)).invokeOnCompletion(new SheetHideCompletionAction(this.sheetState, this.onHidden));
        return Unit.INSTANCE;
    }
}
