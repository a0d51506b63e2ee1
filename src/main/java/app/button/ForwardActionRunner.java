/*
 * Runs the action of a captured ButtonData on each invoke, fetching it through getAction every
 * time, and returns Unit.
 */
package app.button;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ForwardActionRunner implements Function0 {
    public final ButtonData holder;

    public ForwardActionRunner(ButtonData holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        this.holder.getAction().invoke();
        return Unit.INSTANCE;
    }
}
