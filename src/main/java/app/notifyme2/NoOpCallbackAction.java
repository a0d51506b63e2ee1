package app.notifyme2;

import kotlin.jvm.functions.Function0;

/**
 * Same as NoOpAction: has no effect and returns kotlin.Unit.INSTANCE.
 */
public final class NoOpCallbackAction implements Function0 {
    @Override
    public Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
