/*
 * Forwards both the success value and the failure of a String result unchanged to a wrapped
 * callback. Because the wrapped callback has the raw ResultCallback type, a String result can feed
 * a callback declared with any type parameter.
 */
package app.bank.repository;

import androidx.annotation.NonNull;

import app.callbacks.ResultCallback;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class PassThroughStringCallback implements ResultCallback<String> {

    public final ResultCallback callback;

    public PassThroughStringCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String result) {
        callback.onSuccess(result);
    }

    @Override
    public void onFailure(@NonNull Throwable throwable) {
        callback.onFailure(throwable);
    }
}
