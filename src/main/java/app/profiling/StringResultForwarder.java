/*
 * Adapts a generic ResultCallback to a DelegatingCallback, forwarding failures unchanged and
 * casting each success result to String.
 */
package app.profiling;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.callbacks.ResultCallback;
import app.auth.session.DelegatingCallback;

@Instrumented
public final class StringResultForwarder implements ResultCallback {
    public final DelegatingCallback delegate;

    public StringResultForwarder(DelegatingCallback delegatingCallback) {
        this.delegate = delegatingCallback;
    }

    @Override
    public final void onFailure(@NonNull Throwable throwable) {
        this.delegate.onFailure(throwable);
    }

    @Override
    public final void onSuccess(Object result) {
        // A non-null result that is not a String throws ClassCastException here, before the
        // delegate is reached.
        this.delegate.onSuccess((String) result);
    }
}
