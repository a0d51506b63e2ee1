/*
 * Converts a JSON string response into an EStatementPreferencesDto for EStatementEnrolCallback; a
 * ParseException during parsing is reported through onFailure like a transport error.
 */
package app.response;

import android.net.ParseException;

import androidx.annotation.NonNull;

import app.estatement2.EStatementEnrolCallback;
import app.network.dto.EStatementPreferencesDto;
import app.callbacks.ResultCallback;
import com.newrelic.agent.android.instrumentation.Instrumented;
import json.JsonParser;

@Instrumented
public final class ParsingCallback implements ResultCallback {
    public final EStatementEnrolCallback callback;

    public ParsingCallback(EStatementEnrolCallback eStatementEnrolCallback) {
        this.callback = eStatementEnrolCallback;
    }

    @Override // app.callbacks.ResultCallback
    public void onFailure(@NonNull Throwable th) {
        this.callback.onFailure(th);
    }

    @Override // app.callbacks.ResultCallback
    public void onSuccess(Object result) {
        String text = (String) result;
        try {
            // The try also covers the downstream onSuccess, so a ParseException thrown inside it
            // is redirected to onFailure as well.
            this.callback.onSuccess(JsonParser.fromJson(text, EStatementPreferencesDto.class));
        } catch (ParseException e) {
            this.callback.onFailure(e);
        }
    }
}
