/*
 * Bridges a generic ResultCallback to a RetrievePaymentPromisesCallback: it turns the raw response
 * string into a PromiseList and passes failures through.
 */
package app.network.callbacks2;

import app.callbacks.ResultCallback;
import app.promises.PromiseList;
import app.brilanix.RetrievePaymentPromisesCallback;

import json.JsonParser;

import android.net.ParseException;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ParsingCallbackAdapter implements ResultCallback {

    public final RetrievePaymentPromisesCallback callback;

    public ParsingCallbackAdapter(RetrievePaymentPromisesCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(@NonNull Throwable throwable) {
        this.callback.onFailure(throwable);
    }

    @Override
    public final void onSuccess(Object input) {
        // The result must be a String, because any other type fails this cast with
        // ClassCastException before the callback is reached.
        String response = (String) input;
        try {
            this.callback.onSuccess((PromiseList) JsonParser.parse(response, PromiseList.class));
        } catch (ParseException e) {
            callback.onFailure(e);
        }
    }
}
