/*
 * Zero-argument action that writes true into a captured Compose MutableState, so composables
 * reading that state recompose with the new value; calling it again leaves the value true.
 */
package ca.renlerix.retail.loyalty.card_transactions;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SetStateTrueAction implements Function0 {

    public final MutableState state;

    public SetStateTrueAction(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        MutableState stateHolder = this.state;
        stateHolder.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
