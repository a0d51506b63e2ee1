package ca.renlerix.retail.loyalty.offers.v3.details.ui;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Adapts a one-argument callback to a no-argument one by passing Unit.INSTANCE and returning it.
 */
public final class UnitCallbackLambda implements Function0 {
    public final kotlin.jvm.functions.Function1 callback;

    public UnitCallbackLambda(kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        this.callback.invoke(unit);
        return unit;
    }
}
