package app.api;

import android.os.Handler;
import android.os.Looper;

import com.ca.mas.foundation.MASResponse;
import com.ca.mas.foundation.MASCallback;
import com.newrelic.agent.android.instrumentation.Instrumented;

import app.auth.callbacks.DssErrorCallback;

/**
 * Forwards MASResponse responses and failures unchanged to DssErrorCallback. b() returns a new Handler on
 * the main Looper for each call.
 */
@Instrumented
public final class MainThreadResultCallback extends MASCallback<MASResponse> {
    public final DssErrorCallback callback;

    public MainThreadResultCallback(DssErrorCallback callback) {
        this.callback = callback;
    }

    @Override
    public Handler getHandler() {
        return new Handler(Looper.getMainLooper());
    }

    @Override
    public void onSuccess(MASResponse response) {
        callback.onSuccess(response);
    }

    @Override
    public void onError(Throwable error) {
        callback.onFailure(error);
    }
}
