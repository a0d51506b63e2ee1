package app.payment;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class NoOpFunction implements Function0 {
    /**
     * This always returns Unit.INSTANCE and does nothing else.
     */
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
