/*
 * Parses the raw requestEtransfer response into a PaymentRedirectResponse for
 * ETransferInfoCallback and maps errors on the way. A SessionExpiredError becomes an ApiException
 * with the same error code and description, a ParseException becomes a failure, and any other
 * Throwable is forwarded untouched.
 */
package app.payment.transport;

import android.net.ParseException;

import androidx.annotation.NonNull;

import app.api.SessionExpiredError;
import app.callbacks.ResultCallback;
import app.api.ApiException;
import json.JsonParser;
import app.payment.enrolment.PaymentRedirectResponse;
import app.payment.repository.ETransferInfoCallback;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ETransferInfoResponseHandler implements ResultCallback {

    public final ETransferInfoCallback callback;

    public final ClientHolder clientHolder;

    public ETransferInfoResponseHandler(ClientHolder clientHolder, ETransferInfoCallback eTransferInfoCallback) {
        this.clientHolder = clientHolder;
        this.callback = eTransferInfoCallback;
    }

    @Override
    public final void onFailure(@NonNull Throwable th) {
        // The early return keeps the original SessionExpiredError from also being forwarded by the
        // call below.
        if (th instanceof SessionExpiredError) {
            this.clientHolder.getClass();
            SessionExpiredError sessionExpiredError = (SessionExpiredError) th;
            this.callback.onFailure(new ApiException(sessionExpiredError.getErrorCode(), sessionExpiredError.getErrorDescription()));
            return;
        }
        this.callback.onFailure(th);
    }

    @Override
    public final void onSuccess(Object obj) {
        String str = (String) obj;
        ETransferInfoCallback eTransferInfoCallback = this.callback;
        // A ParseException thrown by ETransferInfoCallback's downstream onSuccess is caught here
        // too and reported as a failure.
        try {
            eTransferInfoCallback.onSuccess(JsonParser.parse(str, PaymentRedirectResponse.class));
        } catch (ParseException e) {
            eTransferInfoCallback.onFailure(e);
        }
    }
}
