/*
 * Calls the wrapped Function0, drops its return value and returns Unit, so any action can fill a
 * Unit-returning slot.
 */
package ca.renlerix.retail.account.core.common.deleteaccount.compose;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class VoidActionWrapper implements Function0 {
    public final Function0 action;
    public VoidActionWrapper(Function0 action) {
        this.action = action;
    }
    @Override
    public final Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
