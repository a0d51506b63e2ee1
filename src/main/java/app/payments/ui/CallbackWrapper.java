/*
 * Wraps a Function0 so the wrapped callback runs and its result is dropped, with Unit returned
 * instead.
 */
package app.payments.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackWrapper implements Function0<Unit> {
    public final Function0<Unit> callback;

    public CallbackWrapper(Function0 callback) {
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
