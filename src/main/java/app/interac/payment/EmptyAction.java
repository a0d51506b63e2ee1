package app.interac.payment;

import kotlin.jvm.functions.Function0;

import mk.H_2;

public final class EmptyAction implements Function0 {
    @Override
    public final Object invoke() {
        // Does nothing and returns H_2.a, for callers that require a Function0.
        return H_2.a;
    }
}
