package app.interac.payment;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class NoOpAction implements Function0 {
    @Override
    public final Object invoke() {
        // Does nothing and returns Unit.INSTANCE, for callers that require a Function0.
        return Unit.INSTANCE;
    }
}
