/*
 * Wraps a no-argument callback as a Function0 that runs it, drops its result and always returns
 * Unit.INSTANCE. An exception from the wrapped callback passes through unchanged.
 */
package ca.renlerix.retail.flyers.flyer_details;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DelegatingCallback implements Function0 {

    public final Function0 callback;

    public DelegatingCallback(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
