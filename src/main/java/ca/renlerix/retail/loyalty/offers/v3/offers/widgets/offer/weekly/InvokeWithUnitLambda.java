/*
 * Adapts a one-argument callback to a no-argument function: each call passes Unit to the callback
 * and returns Unit, dropping whatever the callback returned.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.weekly;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeWithUnitLambda implements Function0 {
    public final Function1 callback;

    public InvokeWithUnitLambda(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        this.callback.invoke(unit);
        return unit;
    }
}
