package app.network.callbacks2;

import app.callbacks.ResultCallback;
import app.brilanix.CreatePaymentPromiseCallback;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Passes the create-promise response string through unchanged. Failures reach the wrapped callback
 * as they are.
 */
@Instrumented
public final class StringCallbackAdapter implements ResultCallback {

    public final CreatePaymentPromiseCallback callback;

    public StringCallbackAdapter(CreatePaymentPromiseCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(@NonNull Throwable throwable) {
        this.callback.onFailure(throwable);
    }

    @Override
    public final void onSuccess(Object input) {
        // A non-String result throws ClassCastException here. A null result passes through as
        // null.
        String response = (String) input;
        this.callback.onSuccess(response);
    }
}
