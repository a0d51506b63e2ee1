package app.api;

import app.auth.callbacks.AuthResultCallback;

import com.ca.mas.foundation.J_2;
import com.ca.mas.foundation.h_2;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Passes the J_2 result and any failure unchanged to AuthResultCallback. Unlike the main-thread
 * adapters, it does not override b().
 */
@Instrumented
public final class ResultCallbackAdapter extends h_2<J_2> {
    public final AuthResultCallback callback;

    public ResultCallbackAdapter(AuthResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void d(J_2 result) {
        callback.onSuccess(result);
    }

    @Override
    public void c(Throwable error) {
        callback.onFailure(error);
    }
}
