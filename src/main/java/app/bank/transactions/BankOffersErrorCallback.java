/*
 * Forwards a retrieve-all-offers result to a CompositeCallback. onSuccess casts the result to
 * RetrieveAllOfferResponse and passes it through. onFailure rewraps a SessionExpiredError as an
 * ApiException with the same code and description, and passes other errors on unchanged.
 */
package app.bank.transactions;

import androidx.annotation.NonNull;

import app.api.SessionExpiredError;
import app.callbacks.CallbackFactory;
import app.callbacks.ResultCallback;

import ca.renlerix.bank.bankoffers.model.RetrieveAllOfferResponse;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.api.ApiException;

@Instrumented
public final class BankOffersErrorCallback implements ResultCallback {

    public final BankCardOffersService service;
    public final CallbackFactory.CompositeCallback callback;

    public BankOffersErrorCallback(BankCardOffersService service, CallbackFactory.CompositeCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public final void onFailure(@NonNull Throwable error) {
        // Non-session errors return early, so the composite callback gets exactly one onFailure
        // call for each failure.
        if (!(error instanceof SessionExpiredError)) {
            this.callback.onFailure(error);
            return;
        }
        SessionExpiredError sessionExpiredError = (SessionExpiredError) error;
        this.callback.onFailure(new ApiException(sessionExpiredError.getErrorCode(), sessionExpiredError.getErrorDescription()));
    }

    @Override
    public final void onSuccess(Object result) {
        // The cast throws ClassCastException if the result is not a RetrieveAllOfferResponse.
        RetrieveAllOfferResponse retrieveAllOfferResponse = (RetrieveAllOfferResponse) result;
        this.callback.onSuccess(retrieveAllOfferResponse);
    }
}
