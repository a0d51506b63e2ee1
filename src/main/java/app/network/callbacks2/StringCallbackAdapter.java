package app.network.callbacks2;

import app.api.ApiException;
import app.api.SessionExpiredError;
import app.callbacks.ResultCallback;
import app.brilanix.CreatePaymentPromiseCallback;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Passes the create-promise response string through unchanged. A SessionExpiredError reaches the
 * wrapped callback as an ApiException with the same code and description; other failures as they are.
 */
@Instrumented
public final class StringCallbackAdapter implements ResultCallback {

    public final CreatePaymentPromiseCallback callback;

    public StringCallbackAdapter(CreatePaymentPromiseCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(@NonNull Throwable throwable) {
        if (throwable instanceof SessionExpiredError) {
            SessionExpiredError sessionExpiredError = (SessionExpiredError) throwable;
            throwable = new ApiException(sessionExpiredError.getErrorCode(), sessionExpiredError.getErrorDescription());
        }
        this.callback.onFailure(throwable);
    }

    @Override
    public final void onSuccess(Object input) {
        // A non-String result throws ClassCastException here. A null result passes through as
        // null.
        String response = (String) input;
        this.callback.onSuccess(response);
    }
}
