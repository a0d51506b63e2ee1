/*
 * Adapts a ResultCallback from the remove-temporary-hold request to a CompositeCallback. Failures
 * pass through unchanged, and a success value is cast to String before being forwarded.
 */
package app.hold;

import app.callbacks.CallbackFactory;
import app.callbacks.ResultCallback;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class RemoveHoldCallback implements ResultCallback {
    public final CallbackFactory.CompositeCallback callback;

    public RemoveHoldCallback(CallbackFactory.CompositeCallback compositeCallback) {
        this.callback = compositeCallback;
    }

    @Override // app.callbacks.ResultCallback
    public final void onFailure(@NonNull Throwable th) {
        this.callback.onFailure(th);
    }

    @Override // app.callbacks.ResultCallback
    public final void onSuccess(Object obj) {
        // A non-String result throws ClassCastException here and never reaches the composite
        // callback.
        this.callback.onSuccess((String) obj);
    }
}
