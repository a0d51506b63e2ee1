/*
 * Parses a successful JSON string response into a LimitOffer and passes it to the wrapped
 * callback; failures are forwarded unchanged.
 */
package app.network.response;

import androidx.annotation.NonNull;

import app.offers.model2.LimitOffer;

import app.callbacks.ResultCallback;

import com.newrelic.agent.android.instrumentation.Instrumented;

import json.JsonParser;

@Instrumented
public final class StringResponseCallback implements ResultCallback {
    public final ResultCallback callback;

    /**
     * The wrapped callback receives a LimitOffer on success, so it must accept that type.
     */
    public StringResponseCallback(ResultCallback limitOfferCallback) {
        this.callback = limitOfferCallback;
    }

    @Override
    public final void onFailure(@NonNull Throwable error) {
        this.callback.onFailure(error);
    }

    @Override
    public final void onSuccess(Object obj) {
        this.callback.onSuccess((LimitOffer) JsonParser.fromJson((String) obj, LimitOffer.class));
    }
}
