/*
 * Forwards a String result to the wrapped callback without parsing, and passes failures on as they
 * are.
 */
package app.response;

import android.net.ParseException;

import androidx.annotation.NonNull;

import app.callbacks.ResultCallback;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class PassThroughCallback implements ResultCallback {
    public final ResultCallback callback;

    public PassThroughCallback(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override // app.callbacks.ResultCallback
    public void onFailure(@NonNull Throwable th) {
        this.callback.onFailure(th);
    }

    @Override // app.callbacks.ResultCallback
    public void onSuccess(Object result) {
        // The result must be a String or null; any other type throws ClassCastException before the
        // try.
        String text = (String) result;
        try {
            // No parsing happens here, so only a ParseException raised by the downstream onSuccess
            // reaches the catch.
            this.callback.onSuccess(text);
        } catch (ParseException e) {
            this.callback.onFailure(e);
        }
    }
}
