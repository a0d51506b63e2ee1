/*
 * Dismiss handler that calls the optional onDismiss and then hides the UI by setting visibleState
 * to false.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SearchDismissAction implements Function0 {
    public final Function0 onDismiss;
    public final MutableState visibleState;

    public SearchDismissAction(Function0 onDismiss, MutableState visibleState) {
        this.onDismiss = onDismiss;
        this.visibleState = visibleState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function0 function0 = this.onDismiss;
        // onDismiss may be null. The visibility write below still runs in that case, so a null
        // callback still hides the UI.
        if (function0 != null) {
            function0.invoke();
        }
        this.visibleState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
