/*
 * Starts a ShowSheetCoroutine2 for sheetState on scope and registers a SheetHideCompletionListener
 * on the launched Job. The listener calls onHidden only if sheetState reports not visible once the
 * job has finished or been cancelled.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.bottom_sheet;

import androidx.compose.material3.SheetState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class LaunchSheetHideThenDismiss implements Function0<Unit> {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final SheetState sheetState;
    public final Function0 onHidden;

    /**
     * Arguments come as sheetState, onHidden, scope, not in field order, so call sites must follow
     * this signature.
     */
    public LaunchSheetHideThenDismiss(SheetState sheetState, Function0 onHidden, kotlinx.coroutines.CoroutineScope scope) {
        this.scope = scope;
        this.sheetState = sheetState;
        this.onHidden = onHidden;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // ShowSheetCoroutine2 and SheetHideCompletionListener share one sheetState, which the
        // listener checks; onHidden runs only through the listener passed to invokeOnCompletion.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShowSheetCoroutine2(this.sheetState)).invokeOnCompletion(new SheetHideCompletionListener(this.sheetState, this.onHidden));
        // Unit is returned as soon as launch and invokeOnCompletion return; the Job itself is
        // discarded.
        return Unit.INSTANCE;
    }
}
