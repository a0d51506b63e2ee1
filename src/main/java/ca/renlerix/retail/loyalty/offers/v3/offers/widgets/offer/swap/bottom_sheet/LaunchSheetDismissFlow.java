/*
 * Starts a ShowSheetCoroutine for sheetState on scope and hangs a SheetDismissCompletion on the
 * launched Job. When that job ends for any reason, onHidden runs if the sheet is then not visible,
 * and afterHide runs either way.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.bottom_sheet;

import androidx.compose.material3.SheetState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class LaunchSheetDismissFlow implements Function0 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final SheetState sheetState;
    public final Function0 onHidden;
    /**
     * Runs after onHidden in the completion handler, including when the sheet is still visible and
     * onHidden is skipped.
     */
    public final Function0 afterHide;

    /**
     * Unlike the other launchers, scope comes first here, and the two callbacks follow sheetState
     * in the order they later run.
     */
    public LaunchSheetDismissFlow(kotlinx.coroutines.CoroutineScope scope, SheetState sheetState, Function0 onHidden, Function0 afterHide) {
        this.scope = scope;
        this.sheetState = sheetState;
        this.onHidden = onHidden;
        this.afterHide = afterHide;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // SheetDismissCompletion gets the same sheetState as ShowSheetOnChangeEffect, plus both
        // callbacks; there afterHide always runs, onHidden only when sheetState.isVisible() is false.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShowSheetCoroutine(this.sheetState)).invokeOnCompletion(new SheetDismissCompletion(this.sheetState, this.onHidden, this.afterHide));
        return Unit.INSTANCE;
    }
}
