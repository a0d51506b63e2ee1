/*
 * Wraps an ActionIcon so that invoking this zero-argument function runs the icon's action field
 * and returns Unit.
 */
package app.button;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DetailActionRunner implements Function0<Unit> {
    public final ActionIcon holder;

    public DetailActionRunner(ActionIcon holder) {
        this.holder = holder;
    }

    @Override
    public final Unit invoke() {
        this.holder.action.invoke();
        return Unit.INSTANCE;
    }
}
