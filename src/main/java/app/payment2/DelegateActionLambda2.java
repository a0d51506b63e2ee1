/*
 * No-argument callback that forwards each call to the wrapped action.
 */
package app.payment2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegateActionLambda2 implements Function0 {
    public final SetFalseAction action;

    public DelegateActionLambda2(SetFalseAction action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        // Returns Unit whatever the action itself returns.
        return Unit.INSTANCE;
    }
}
