package app.api;

import android.os.Handler;
import android.os.Looper;

import com.ca.mas.foundation.MASResponse;
import com.ca.mas.foundation.MASCallback;
import com.newrelic.agent.android.instrumentation.Instrumented;

import app.auth.callbacks.CtfsRangeErrorCallback;

/**
 * Forwards MASResponse responses and failures unchanged to CtfsRangeErrorCallback. b() supplies a new Handler
 * on the main Looper for each call.
 */
@Instrumented
public final class MainThreadCallback extends MASCallback<MASResponse> {
    public final CtfsRangeErrorCallback callback;

    public MainThreadCallback(CtfsRangeErrorCallback callback) {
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
