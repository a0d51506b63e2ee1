/*
 * Function0 whose invoke does nothing and returns Unit.INSTANCE.
 */
package ptp;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class UnitFunction0 implements Function0 {

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
