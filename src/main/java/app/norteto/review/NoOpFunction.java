/*
 * Zero-argument function that does nothing and returns Unit.
 */
package app.norteto.review;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class NoOpFunction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
