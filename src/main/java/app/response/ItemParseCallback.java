/*
 * Parses a JSON string into a CreditCardStatementDto, fills defaults through
 * ItemSanitizer.sanitize and delivers the result to the statement callback; upstream failures are
 * forwarded untouched.
 */
package app.response;

import android.net.ParseException;

import androidx.annotation.NonNull;

import app.callbacks.ResultCallback;
import app.network.dto.CreditCardStatementDto;
import com.newrelic.agent.android.instrumentation.Instrumented;
import json.JsonParser;

@Instrumented
public final class ItemParseCallback implements ResultCallback {
    public final ItemSanitizer sanitizer;
    public final ResultCallback<CreditCardStatementDto> callback;

    public ItemParseCallback(ItemSanitizer itemSanitizer, ResultCallback<CreditCardStatementDto> accountStatementCallback) {
        this.sanitizer = itemSanitizer;
        this.callback = accountStatementCallback;
    }

    @Override // app.callbacks.ResultCallback
    public void onFailure(@NonNull Throwable th) {
        this.callback.onFailure(th);
    }

    @Override // app.callbacks.ResultCallback
    public void onSuccess(Object result) {
        String text = (String) result;
        ResultCallback resultCallback = this.callback;
        // Only ParseException is turned into onFailure; any other exception from parsing or from
        // the downstream onSuccess escapes the try.
        try {
            CreditCardStatementDto creditCardStatementDto = JsonParser.fromJson(text, CreditCardStatementDto.class);
            // sanitize returns early on a null DTO, so if fromJson returns null, the callback
            // receives null.
            ItemSanitizer.sanitize(creditCardStatementDto);
            resultCallback.onSuccess(creditCardStatementDto);
        } catch (ParseException e) {
            resultCallback.onFailure(e);
        }
    }
}
