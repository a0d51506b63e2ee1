package ca.renlerix.retail.loyalty.offers.v3.offers.widgets;

import androidx.compose.runtime.x0_2;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class HideSearchAction implements Function0 {
    public final x0_2 visibleState;

    public HideSearchAction(x0_2 visibleState) {
        this.visibleState = visibleState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only hides the search. Unlike SearchDismissAction, no dismiss callback runs first.
        this.visibleState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
