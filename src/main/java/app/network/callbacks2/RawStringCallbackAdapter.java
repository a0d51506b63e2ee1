/*
 * Forwards a ResultCallback's outcome to a RecordEventCallback unchanged, with the success value
 * treated as the raw response string.
 */
package app.network.callbacks2;

import app.callbacks.ResultCallback;
import app.brilanix.RecordEventCallback;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class RawStringCallbackAdapter implements ResultCallback {

    public final RecordEventCallback callback;

    public RawStringCallbackAdapter(RecordEventCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(@NonNull Throwable throwable) {
        this.callback.onFailure(throwable);
    }

    @Override
    public final void onSuccess(Object input) {
        // Success values must be Strings; anything else throws ClassCastException here instead of
        // reaching onSuccess.
        String response = (String) input;
        this.callback.onSuccess(response);
    }
}
