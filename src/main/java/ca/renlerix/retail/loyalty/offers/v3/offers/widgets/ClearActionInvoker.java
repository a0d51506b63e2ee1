/*
 * Adapts a one-argument callback to a no-argument action. Invoking it passes Unit.INSTANCE to
 * onClear and returns that same Unit, whatever onClear returns.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets;

import functions.OneArgFunction;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ClearActionInvoker implements Function0 {
    public final OneArgFunction onClear;

    public ClearActionInvoker(OneArgFunction onClear) {
        this.onClear = onClear;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        this.onClear.invoke(unit);
        return unit;
    }
}
