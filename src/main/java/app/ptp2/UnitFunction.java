/*
 * Function0 that does nothing and returns Unit.INSTANCE on every invoke.
 */
package app.ptp2;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class UnitFunction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
