package app.button;

import kotlin.jvm.functions.Function0;
import mk.H_2;

/**
 * Behaves exactly like ForwardActionRunner and only forwards to holder.action.
 */
public final class ForwardActionRunnerAlt implements Function0 {
    public final ButtonData holder;

    public ForwardActionRunnerAlt(ButtonData holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        // Throws NullPointerException if holder or its action is null.
        this.holder.action.invoke();
        return H_2.a;
    }
}
