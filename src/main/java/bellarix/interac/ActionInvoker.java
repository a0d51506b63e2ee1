/*
 * Wraps another zero-argument function: it runs that function, discards its result and returns
 * Unit.
 */
package bellarix.interac;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ActionInvoker implements Function0 {
    public final Function0 action;

    public ActionInvoker(Function0 action) {
        this.action = action;
    }

    @Override public Object invoke() { action.invoke(); return Unit.INSTANCE; }
}
