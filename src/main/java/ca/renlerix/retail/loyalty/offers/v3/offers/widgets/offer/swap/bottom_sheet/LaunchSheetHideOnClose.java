/*
 * Starts a ShowSheetCoroutine3 for sheetState on scope and hangs a SheetHideCompletionTrigger on
 * the launched Job. The trigger calls onHidden only if sheetState reports not visible when the job
 * ends, whatever the cause.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.bottom_sheet;

import androidx.compose.material3.SheetState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class LaunchSheetHideOnClose implements Function0<Unit> {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final SheetState sheetState;
    public final Function0 onHidden;

    /**
     * Arguments come as sheetState, onHidden, scope; the scope is used only to launch and is not
     * tied to the returned Job.
     */
    public LaunchSheetHideOnClose(SheetState sheetState, Function0 onHidden, kotlinx.coroutines.CoroutineScope scope) {
        this.scope = scope;
        this.sheetState = sheetState;
        this.onHidden = onHidden;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // ShowSheetCoroutine3 and SheetHideCompletionTrigger share one sheetState, which the
        // trigger checks; onHidden runs only through the trigger passed to invokeOnCompletion.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShowSheetCoroutine3(this.sheetState)).invokeOnCompletion(new SheetHideCompletionTrigger(this.sheetState, this.onHidden));
        // The typed Function0<Unit> signature lets invoke return Unit directly; the value carries
        // nothing beyond completion of the launch call.
        return Unit.INSTANCE;
    }
}
