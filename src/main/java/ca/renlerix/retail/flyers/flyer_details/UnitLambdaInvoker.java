/*
 * Adapts a one-argument callback to Function0 by calling it with Unit.INSTANCE, discarding
 * whatever it returns and always returning Unit.INSTANCE. StoreLocatorButtonContent uses it for
 * the title bar's action click.
 */
package ca.renlerix.retail.flyers.flyer_details;

import functions.OneArgFunction;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class UnitLambdaInvoker implements Function0 {

    public final OneArgFunction callback;

    public UnitLambdaInvoker(OneArgFunction callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        this.callback.invoke(unit);
        return unit;
    }
}
