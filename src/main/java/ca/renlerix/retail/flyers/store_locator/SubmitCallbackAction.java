/*
 * Adapts a one-argument callback to a no-argument action. Each call passes Unit to the callback
 * and returns Unit. ActionButtonContent remembers one as the title bar icon's click handler.
 */
package ca.renlerix.retail.flyers.store_locator;

import functions.OneArgFunction;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SubmitCallbackAction implements Function0 {

    public final OneArgFunction callback;

    public SubmitCallbackAction(OneArgFunction oneArgFunction) {

        this.callback = oneArgFunction;
    }

    @Override
    public final Object invoke() {

        Unit unit = Unit.INSTANCE;
        this.callback.invoke(unit);
        return unit;
    }
}
