/*
 * Adapts a one-argument event handler into a no-argument callback that sends
 * WeeklyOffersEvent.NoOpEvent to the handler when run, then returns Unit.
 */
package compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import functions.OneArgFunction;

public final class ClickCallback implements Function0 {
    public final OneArgFunction action;
    public ClickCallback(OneArgFunction action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke(WeeklyOffersEvent.NoOpEvent.INSTANCE);
        return Unit.INSTANCE;
    }
}
