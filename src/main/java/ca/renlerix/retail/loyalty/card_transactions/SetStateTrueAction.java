package ca.renlerix.retail.loyalty.card_transactions;

import androidx.compose.runtime.x0_2;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SetStateTrueAction implements Function0 {

    public final x0_2 state;

    public SetStateTrueAction(x0_2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        x0_2 stateHolder = this.state;
        // Only ever stores TRUE; running it repeatedly has the same effect as running it once.
        stateHolder.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
