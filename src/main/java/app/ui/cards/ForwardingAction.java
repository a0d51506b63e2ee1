package app.ui.cards;

import kotlin.jvm.functions.Function0;

/**
 * Wraps a Function0; invoking it runs the wrapped action and returns Unit, dropping the action's
 * own result.
 */
public final class ForwardingAction implements Function0 {
    public final Function0 action;

    public ForwardingAction(Function0 action) {
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.action.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
