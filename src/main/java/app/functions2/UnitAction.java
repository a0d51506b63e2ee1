/*
 * Wraps a Function0: invoke runs the wrapped action, discards whatever it returns and returns
 * Unit.INSTANCE instead.
 */
package app.functions2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitAction implements Function0 {

    public final Function0 action;

    public UnitAction(Function0 function0) {
        action = function0;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
