package app.api;

import android.os.Handler;
import android.os.Looper;

import com.ca.mas.foundation.A_2;
import com.ca.mas.foundation.h_2;
import com.newrelic.agent.android.instrumentation.Instrumented;

import app.auth.callbacks.ResponseHandler;

/**
 * Forwards A_2 responses and failures unchanged to ResponseHandler. b() returns a new Handler on
 * the main Looper for each call.
 */
@Instrumented
public final class MainThreadBoundCallback extends h_2<A_2> {

    public final ResponseHandler callback;

    public MainThreadBoundCallback(ResponseHandler callback) {
        this.callback = callback;
    }

    @Override
    public Handler b() {
        return new Handler(Looper.getMainLooper());
    }

    @Override
    public void d(A_2 response) {
        callback.onSuccess(response);
    }

    @Override
    public void c(Throwable error) {
        callback.onFailure(error);
    }
}
