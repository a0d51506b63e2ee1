/*
 * Hides a piece of UI by writing Boolean.FALSE into the shared MutableState. Because it writes
 * rather than toggles, repeated calls leave the state false, and each call returns Unit.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class HideSearchAction implements Function0 {
    public final MutableState visibleState;

    public HideSearchAction(MutableState visibleState) {
        this.visibleState = visibleState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.visibleState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
