/*
 * Wraps a SetFalseAction as a Function0: invoking it runs the action and returns Unit.INSTANCE.
 */
package app.payment2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionWrapper implements Function0 {
    public final SetFalseAction action;

    public ActionWrapper(SetFalseAction setFalseAction) {
        this.action = setFalseAction;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }

}
