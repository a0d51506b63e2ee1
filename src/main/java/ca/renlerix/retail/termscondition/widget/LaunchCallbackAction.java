/*
 * Launches HideSheetAndDismiss in the captured coroutine scope when invoked, giving it the sheet
 * state, the dismiss callback and the visibility state. invoke returns Unit straight away, so the
 * coroutine's work finishes after the click handler has already returned.
 */
package ca.renlerix.retail.termscondition.widget;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;

public final class LaunchCallbackAction implements Function0 {
    public final Function0 $onDismiss;
    public final SheetState $sheetState;
    public final CoroutineScope $scope;

    public final MutableState $visible;

    public LaunchCallbackAction(CoroutineScope scope, SheetState sheetState, Function0 onDismiss, MutableState visible) {
        this.$scope = scope;
        this.$sheetState = sheetState;
        this.$onDismiss = onDismiss;
        this.$visible = visible;
    }

    @Override
    public final Object invoke() {
        // EmptyCoroutineContext keeps the scope's own context, and CoroutineStart.DEFAULT
        // schedules the coroutine at once.
        BuildersKt.launch(this.$scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HideSheetAndDismiss(this.$sheetState, this.$onDismiss, this.$visible, null));
        return Unit.INSTANCE;
    }
}
