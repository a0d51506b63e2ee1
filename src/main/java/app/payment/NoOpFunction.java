package app.payment;

import kotlin.jvm.functions.Function0;

import mk.H_2;

public final class NoOpFunction implements Function0 {
    /**
     * This always returns H_2.a and does nothing else.
     */
    @Override
    public final Object invoke() {
        return H_2.a;
    }
}
