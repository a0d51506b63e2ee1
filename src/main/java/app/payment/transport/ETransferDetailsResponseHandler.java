/*
 * Sits first in the retrieveEtransferDetails response chain: the client calls it with the raw
 * response string or an error, and it forwards a parsed result or a rewritten error to
 * ETransferDetailsCallback, which builds the ETransferDetails model.
 */
package app.payment.transport;

import android.net.ParseException;

import androidx.annotation.NonNull;

import app.api.ApiException;
import app.api.SessionExpiredError;
import app.callbacks.ResultCallback;
import json.JsonParser;
import app.payment.enrolment.StatusResponse;
import app.payment.repository.ETransferDetailsCallback;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Turns the string response into a StatusResponse for ETransferDetailsCallback; a
 * SessionExpiredError reaches it as an ApiException with the same code and description.
 */
@Instrumented
public final class ETransferDetailsResponseHandler implements ResultCallback {

    public final ETransferDetailsCallback callback;

    public ETransferDetailsResponseHandler(ETransferDetailsCallback eTransferDetailsCallback) {
        this.callback = eTransferDetailsCallback;
    }

    @Override
    public final void onFailure(@NonNull Throwable th) {
        // th is reassigned rather than returned early, so both branches end at the single
        // onFailure call below.
        if (th instanceof SessionExpiredError) {
            SessionExpiredError sessionExpiredError = (SessionExpiredError) th;
            th = new ApiException(sessionExpiredError.getErrorCode(), sessionExpiredError.getErrorDescription());
        }
        this.callback.onFailure(th);
    }

    @Override
    public final void onSuccess(Object obj) {
        String str = (String) obj;
        ETransferDetailsCallback eTransferDetailsCallback = this.callback;
        // The try also covers ETransferDetailsCallback.onSuccess, so a ParseException thrown
        // further down the chain is reported the same way as a parse failure.
        try {
            eTransferDetailsCallback.onSuccess(JsonParser.parse(str, StatusResponse.class));
        } catch (ParseException e) {
            eTransferDetailsCallback.onFailure(e);
        }
    }
}
