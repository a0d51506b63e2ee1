package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.bottom_sheet;

import androidx.compose.material3.SheetState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class LaunchSheetHideAndNotify implements Function0<Unit> {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final SheetState sheetState;
    public final Function0 onHidden;

    public LaunchSheetHideAndNotify(SheetState sheetState, Function0 onHidden, kotlinx.coroutines.CoroutineScope scope) {
        this.scope = scope;
        this.sheetState = sheetState;
        this.onHidden = onHidden;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // ShowSheetCoroutine and SheetHideCompletionCallback must share one sheetState, since the
        // callback checks that instance; onHidden is reached only through the callback passed to
        // invokeOnCompletion.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShowSheetCoroutine(this.sheetState)).invokeOnCompletion(new SheetHideCompletionCallback(this.sheetState, this.onHidden));
        return Unit.INSTANCE;
    }
}
