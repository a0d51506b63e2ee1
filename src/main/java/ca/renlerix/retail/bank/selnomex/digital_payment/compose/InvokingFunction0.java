package ca.renlerix.retail.bank.selnomex.digital_payment.compose;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class InvokingFunction0 implements Function0 {
    public final Function0 action;

    public InvokingFunction0(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // The action's own return value is dropped, so callers always get Unit.INSTANCE.
        action.invoke();
        return Unit.INSTANCE;
    }
}
