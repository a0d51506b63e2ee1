/*
 * Relays results from an untyped ResultCallback to a StringSuccessForwarder. Failures pass
 * unchanged, and each success value is cast to String, so a non-String value throws
 * ClassCastException here.
 */
package app.auth.callbacks;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.callbacks.ResultCallback;
import app.profiling.StringSuccessForwarder;

@Instrumented
public final class ForwardingStringCallback implements ResultCallback {

    public final StringSuccessForwarder callback;

    public ForwardingStringCallback(StringSuccessForwarder callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(@NonNull Throwable t) {
        callback.onFailure(t);
    }

    @Override
    public void onSuccess(Object value) {
        callback.onSuccess((String) value);
    }
}
