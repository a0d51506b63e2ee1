/*
 * Wraps the "got it" callback; invoking it runs the callback and returns Unit, ignoring the
 * callback's own result.
 */
package app.ui.cards;

import kotlin.jvm.functions.Function0;

public final class GotItClickAction implements Function0 {
    public final Function0 action;

    public GotItClickAction(Function0 action) {
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.action.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
