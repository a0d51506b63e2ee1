/*
 * Turns a raw JSON string result into a StatementHistoryResponse and passes it to the wrapped
 * EStatementHistoryCallback; upstream failures and parse errors both reach that callback's
 * onFailure.
 */
package app.network.callback;

import android.net.ParseException;

import androidx.annotation.NonNull;

import app.callbacks.ResultCallback;
import app.estatement2.EStatementHistoryCallback;
import app.statement.dto.StatementHistoryResponse;

import com.newrelic.agent.android.instrumentation.Instrumented;

import json.JsonParser;

@Instrumented
public final class ConfigParserCallback implements ResultCallback {

    public final EStatementHistoryCallback callback;

    public ConfigParserCallback(@NonNull EStatementHistoryCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(@NonNull Throwable t) {
        callback.onFailure(t);
    }

    @Override
    public final void onSuccess(Object result) {
        // The result is cast to String, so a non-string result throws ClassCastException; the
        // catch below handles only android.net.ParseException.
        String json = (String) result;
        try {
            StatementHistoryResponse response =
                    JsonParser.parse(json, StatementHistoryResponse.class);
            callback.onSuccess(response);
        } catch (ParseException e) {
            callback.onFailure(e);
        }
    }
}
