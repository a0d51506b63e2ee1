package ca.renlerix.retail.termscondition.widget;

import androidx.compose.material3.j4_2;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.H_2;

import kotlin.Unit;

/**
 * Each call builds a new HideSheetAndDismiss from sheetState, onDismiss and visible, and drops
 * whatever e_2.c returns.
 */
public final class LaunchCallbackAction implements Function0 {
    public final Function0 $onDismiss;
    public final j4_2 $sheetState;
    public final H_2 $scope;

    public final MutableState $visible;

    public LaunchCallbackAction(H_2 scope, j4_2 sheetState, Function0 onDismiss, MutableState visible) {
        this.$scope = scope;
        this.$sheetState = sheetState;
        this.$onDismiss = onDismiss;
        this.$visible = visible;
    }

    @Override
    public final Object invoke() {
        kotlinx.coroutines.e_2.c(this.$scope, null, null, new HideSheetAndDismiss(this.$sheetState, this.$onDismiss, this.$visible, null), 3);
        return Unit.INSTANCE;
    }
}
