/*
 * Adapts a string result callback to the bank-offers callback: failures pass through unchanged,
 * while a successful body is parsed from JSON into a RetrieveAllOfferResponse before being handed
 * on.
 */
package app.network.response;

import androidx.annotation.NonNull;

import app.bank.transactions.BankOffersErrorCallback;

import app.callbacks.ResultCallback;
import ca.renlerix.bank.bankoffers.model.RetrieveAllOfferResponse;

import com.newrelic.agent.android.instrumentation.Instrumented;

import json.JsonParser;

@Instrumented
public final class OfferResponseCallback implements ResultCallback {
    public final BankOffersErrorCallback callback;

    public OfferResponseCallback(BankOffersErrorCallback bankOffersErrorCallback) {
        this.callback = bankOffersErrorCallback;
    }

    @Override
    public final void onFailure(@NonNull Throwable error) {
        this.callback.onFailure(error);
    }

    @Override
    public final void onSuccess(Object obj) {
        // The success value must be a String; anything the parse throws leaves onSuccess rather
        // than reaching onFailure.
        this.callback.onSuccess((RetrieveAllOfferResponse) JsonParser.fromJson((String) obj, RetrieveAllOfferResponse.class));
    }
}
