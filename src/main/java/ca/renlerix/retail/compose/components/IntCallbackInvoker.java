/*
 * Turns a one-argument callback into a no-argument action by fixing its int argument when the
 * object is built.
 */
package ca.renlerix.retail.compose.components;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class IntCallbackInvoker implements Function0 {
    public final kotlin.jvm.functions.Function1 callback;
    public final int value;

    public IntCallbackInvoker(kotlin.jvm.functions.Function1 callback, int value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        Integer integer = value;
        // Each call boxes value anew, and the callback's result is discarded. Unit is always
        // returned.
        callback.invoke(integer);
        return Unit.INSTANCE;
    }
}
