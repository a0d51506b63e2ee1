/*
 * Each invoke fetches the captured ButtonData's current action through getAction, runs it and
 * returns Unit.
 */
package app.button;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ForwardActionRunnerAlt implements Function0 {
    public final ButtonData holder;

    public ForwardActionRunnerAlt(ButtonData holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        this.holder.getAction().invoke();
        return Unit.INSTANCE;
    }
}
