/*
 * Same as ConstantUnitFunction0: invoke has no side effect and always returns Unit.INSTANCE.
 */
package app.cardactivation;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ConstantUnitFunction1 implements Function0 {

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
