package app.brarodex;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Has no side effects and always returns Unit.INSTANCE.
 */
public final class NoOpFunction0 implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
