/*
 * Forwards both outcomes of one result callback to another unchanged, casting the success value to
 * String on the way, so a non-string result throws ClassCastException.
 */
package app.network.response;

import androidx.annotation.NonNull;

import app.callbacks.ResultCallback;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class PassThroughCallback implements ResultCallback {
    public final ResultCallback callback;

    public PassThroughCallback(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public final void onFailure(@NonNull Throwable error) {
        this.callback.onFailure(error);
    }

    @Override
    public final void onSuccess(Object obj) {
        this.callback.onSuccess((String) obj);
    }
}
