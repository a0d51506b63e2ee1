/*
 * Adapts a one-argument callback to a no-argument action. Each invoke passes Unit to the callback
 * and returns Unit.
 */
package ca.renlerix.retail.flyers.store_locator;

import functions.OneArgFunction;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DismissCallbackAction implements Function0 {

    public final OneArgFunction callback;

    public DismissCallbackAction(OneArgFunction oneArgFunction) {

        this.callback = oneArgFunction;
    }

    @Override
    public final Object invoke() {

        Unit unit = Unit.INSTANCE;
        this.callback.invoke(unit);
        return unit;
    }
}
