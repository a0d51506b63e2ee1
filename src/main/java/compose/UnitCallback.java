/*
 * Wraps another no-argument function, runs it on invoke, discards its result and always returns
 * Unit.
 */
package compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitCallback implements Function0 {
    public final Function0 action;
    public UnitCallback(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
