/*
 * Relays results to a wrapped ResultCallback, casting a success value to String first;
 * PaymentService.recordEvent places it behind RecordEventResponseHandler.
 */
package app.payment.repository;

import androidx.annotation.NonNull;

import app.callbacks.ResultCallback;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ForwardingCallback implements ResultCallback {

    public final ResultCallback callback;

    public ForwardingCallback(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public final void onFailure(@NonNull Throwable th) {
        this.callback.onFailure(th);
    }

    @Override
    public final void onSuccess(Object obj) {
        // A non-String value fails here with ClassCastException instead of reaching the wrapped
        // callback; null passes the cast.
        this.callback.onSuccess((String) obj);
    }
}
