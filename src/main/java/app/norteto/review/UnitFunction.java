/*
 * Kotlin zero-argument function with no side effect that always returns Unit.
 */
package app.norteto.review;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class UnitFunction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
