package app.notifyme2;

import kotlin.jvm.functions.Function0;

/**
 * Has no effect and returns kotlin.Unit.INSTANCE wherever a Function0 is required.
 */
public final class NoOpAction implements Function0 {
    @Override
    public Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
