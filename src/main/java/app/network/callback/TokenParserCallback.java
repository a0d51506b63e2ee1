/*
 * Turns a raw JSON string result into a StatementDocument and hands it to the wrapped
 * RetrieveStatementCallback; upstream failures and parse errors both go to its onFailure.
 */
package app.network.callback;

import android.net.ParseException;

import androidx.annotation.NonNull;

import app.callbacks.ResultCallback;
import app.estatement2.RetrieveStatementCallback;
import app.statement.dto.StatementDocument;

import com.newrelic.agent.android.instrumentation.Instrumented;

import json.JsonParser;

@Instrumented
public final class TokenParserCallback implements ResultCallback {

    public final RetrieveStatementCallback callback;

    public TokenParserCallback(@NonNull RetrieveStatementCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(@NonNull Throwable t) {
        callback.onFailure(t);
    }

    @Override
    public final void onSuccess(Object result) {
        String json = (String) result;
        // Only android.net.ParseException is caught and forwarded; any other exception thrown by
        // JsonParser.parse propagates to the caller of onSuccess.
        try {
            StatementDocument statement =
                    JsonParser.parse(json, StatementDocument.class);
            callback.onSuccess(statement);
        } catch (ParseException e) {
            callback.onFailure(e);
        }
    }
}
