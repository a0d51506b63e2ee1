/*
 * Forwards failures unchanged and parses a successful String result into a TransactionList before
 * passing it on.
 */
package transactions;

import androidx.annotation.NonNull;

import N8.TransactionList;
import app.callbacks.ResultCallback;
import json.JsonParser;

/**
 * Reads the retrieveTransactions response (one category) into a TransactionList.
 */
public final class TransactionsCategoryCallback implements ResultCallback {
    public final ResultCallback callback;

    public TransactionsCategoryCallback(@NonNull ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(@NonNull Throwable t) {
        callback.onFailure(t);
    }

    @Override
    public final void onSuccess(Object result) {
        TransactionList list;
        try {
            // The cast is inside the try, so a non-String result also goes to onFailure.
            list = JsonParser.parse((String) result, TransactionList.class);
        } catch (RuntimeException e) {
            callback.onFailure(e);
            return;
        }
        // This call is outside the try, so an exception from the downstream onSuccess propagates
        // rather than becoming onFailure.
        callback.onSuccess(list);
    }
}
