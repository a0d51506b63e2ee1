/*
 * Adapts the gateway client's logout result to a ForwardingStringCallback. Success is reported as
 * the fixed string "LOGOUT_SUCCESSFUL" and any error is passed on unchanged. getHandler() builds a
 * new main-Looper Handler on each call.
 */
package app.api;

import android.os.Handler;
import android.os.Looper;

import app.auth.callbacks.ForwardingStringCallback;

import com.ca.mas.foundation.MASCallback;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class LogoutCallbackAdapter extends MASCallback<Void> {

    public final ForwardingStringCallback callback;

    public LogoutCallbackAdapter(ForwardingStringCallback callback) {
        this.callback = callback;
    }

    @Override
    public Handler getHandler() {
        return new Handler(Looper.getMainLooper());
    }

    @Override
    public void onSuccess(Void result) {
        // The Void result carries no data, so the caller always receives this constant.
        callback.onSuccess("LOGOUT_SUCCESSFUL");
    }

    @Override
    public void onError(Throwable error) {
        callback.onFailure(error);
    }
}
