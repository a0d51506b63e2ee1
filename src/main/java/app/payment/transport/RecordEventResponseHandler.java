/*
 * First stage of the recordEvent response chain: relays the raw response string and any error to
 * ForwardingCallback without parsing the body or mapping errors.
 */
package app.payment.transport;

import app.callbacks.ResultCallback;
import app.payment.repository.ForwardingCallback;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class RecordEventResponseHandler implements ResultCallback {

    public final ForwardingCallback callback;

    public RecordEventResponseHandler(ForwardingCallback forwardingCallback) {
        this.callback = forwardingCallback;
    }

    @Override
    public final void onFailure(@NonNull Throwable th) {
        this.callback.onFailure(th);
    }

    @Override
    public final void onSuccess(Object obj) {
        // The value is cast to String here and again in ForwardingCallback.
        this.callback.onSuccess((String) obj);
    }
}
