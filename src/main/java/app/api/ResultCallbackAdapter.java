package app.api;

import app.auth.callbacks.AuthResultCallback;

import com.ca.mas.foundation.MASUser;
import com.ca.mas.foundation.MASCallback;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Passes the MASUser result and any failure unchanged to AuthResultCallback. Unlike the main-thread
 * adapters, it does not override b().
 */
@Instrumented
public final class ResultCallbackAdapter extends MASCallback<MASUser> {
    public final AuthResultCallback callback;

    public ResultCallbackAdapter(AuthResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(MASUser result) {
        callback.onSuccess(result);
    }

    @Override
    public void onError(Throwable error) {
        callback.onFailure(error);
    }
}
