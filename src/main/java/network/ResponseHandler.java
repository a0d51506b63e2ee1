/*
 * Failures pass straight to the wrapped callback. A success result is cast to a JSON string and
 * parsed into a TransactionResult.
 */
package network;

import androidx.annotation.NonNull;

import N8.TransactionResult;
import app.callbacks.ResultCallback;
import json.JsonParser;

/**
 * Reads the retrieveTransactionDetails response into a TransactionResult for the given callback.
 */
public final class ResponseHandler implements ResultCallback {
    public final ResultCallback callback;

    public ResponseHandler(@NonNull ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(@NonNull Throwable t) {
        callback.onFailure(t);
    }

    @Override
    public final void onSuccess(Object result) {
        TransactionResult details;
        try {
            // A RuntimeException from the cast or the parser goes to onFailure instead, so the
            // callback gets exactly one call.
            details = JsonParser.parse((String) result, TransactionResult.class);
        } catch (RuntimeException e) {
            callback.onFailure(e);
            return;
        }
        // This call sits outside the try, so an exception thrown by the callback's own onSuccess
        // is not reported as a failure.
        callback.onSuccess(details);
    }
}
