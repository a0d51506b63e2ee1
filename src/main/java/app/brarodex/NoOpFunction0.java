package app.brarodex;

import kotlin.jvm.functions.Function0;

import mk.H_2;

/**
 * Has no side effects and always returns H_2.a.
 */
public final class NoOpFunction0 implements Function0 {
    @Override
    public final Object invoke() {
        return H_2.a;
    }
}
