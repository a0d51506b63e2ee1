/*
 * Launches a ShowSheetCoroutine for sheetState on scope and registers a SheetHideCompletionAction
 * on its Job. That handler calls onClose only if the sheet is not visible once the job ends.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.bottom_sheet;

import androidx.compose.material3.SheetState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class HideSheetAndCloseLauncher implements Function0 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final SheetState sheetState;
    public final Function0 onClose;

    /**
     * Parameters arrive as sheetState, onClose, scope, which is not the field order, so call sites
     * must match this signature.
     */
    public HideSheetAndCloseLauncher(SheetState sheetState, Function0 onClose, kotlinx.coroutines.CoroutineScope scope) {
        this.scope = scope;
        this.sheetState = sheetState;
        this.onClose = onClose;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The handler ignores the completion cause, so a cancelled launch and a finished one both
        // lead to the same visibility check.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShowSheetCoroutine(this.sheetState)).invokeOnCompletion(new SheetHideCompletionAction(this.sheetState, this.onClose));
        return Unit.INSTANCE;
    }
}
