/*
 * Calls the stored callback on every invocation and returns Unit in its place, so the callback's
 * own result never reaches the caller.
 */
package ca.renlerix.retail.termscondition.widget;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ConfirmClickForwarder implements Function0 {
    public final Function0 $callback;

    public ConfirmClickForwarder(Function0 callback) {
        this.$callback = callback;
    }

    @Override
    public final Object invoke() {
        this.$callback.invoke();
        return Unit.INSTANCE;
    }
}
