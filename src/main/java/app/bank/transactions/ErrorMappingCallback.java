/*
 * Passes a String result straight through to a wrapped callback and maps failures. A
 * SessionExpiredError becomes an ApiException with the same code and description, while any other
 * error is forwarded as is.
 */
package app.bank.transactions;

import androidx.annotation.NonNull;

import app.api.SessionExpiredError;
import app.callbacks.ResultCallback;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.api.ApiException;

@Instrumented
public final class ErrorMappingCallback implements ResultCallback {

    public final ResultCallback callback;

    public ErrorMappingCallback(BankCardOffersService service, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(@NonNull Throwable error) {
        if (!(error instanceof SessionExpiredError)) {
            this.callback.onFailure(error);
        } else {
            SessionExpiredError sessionExpiredError = (SessionExpiredError) error;
            this.callback.onFailure(new ApiException(sessionExpiredError.getErrorCode(), sessionExpiredError.getErrorDescription()));
        }
    }

    @Override
    public final void onSuccess(Object result) {
        // A non-String result throws ClassCastException here, before the wrapped callback is
        // reached.
        String response = (String) result;
        this.callback.onSuccess(response);
    }
}
