package app.button;

import kotlin.jvm.functions.Function0;
import mk.H_2;

/**
 * Runs holder.action on each call and keeps no state of its own.
 */
public final class ForwardActionRunner implements Function0 {
    public final ButtonData holder;

    public ForwardActionRunner(ButtonData holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        // Throws NullPointerException if holder or its action is null.
        this.holder.action.invoke();
        return H_2.a;
    }
}
