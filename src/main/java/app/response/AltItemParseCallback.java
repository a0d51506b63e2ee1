/*
 * Turns a raw JSON response into a CreditCardStatementDto, normalizes it with
 * ItemSanitizer.sanitize and passes it to the wrapped callback; transport failures pass straight
 * through.
 */
package app.response;

import android.net.ParseException;

import androidx.annotation.NonNull;

import app.callbacks.ResultCallback;
import app.network.dto.CreditCardStatementDto;
import com.newrelic.agent.android.instrumentation.Instrumented;
import json.JsonParser;

/**
 * Same flow as ItemParseCallback, but delivers to the refresh callback. Only
 * ParseException is converted to a failure.
 */
@Instrumented
public final class AltItemParseCallback implements ResultCallback {
    public final ItemSanitizer sanitizer;
    public final ResultCallback<CreditCardStatementDto> callback;

    public AltItemParseCallback(ItemSanitizer itemSanitizer, ResultCallback<CreditCardStatementDto> accountStatementRefreshCallback) {
        this.sanitizer = itemSanitizer;
        this.callback = accountStatementRefreshCallback;
    }

    @Override // app.callbacks.ResultCallback
    public void onFailure(@NonNull Throwable th) {
        this.callback.onFailure(th);
    }

    @Override // app.callbacks.ResultCallback
    public void onSuccess(Object result) {
        // The cast sits outside the try, so a non-String result throws ClassCastException to the
        // caller.
        String text = (String) result;
        ResultCallback resultCallback = this.callback;
        try {
            CreditCardStatementDto creditCardStatementDto = JsonParser.fromJson(text, CreditCardStatementDto.class);
            // Sanitizing before delivery means the callback sees paymentInfo set and the six
            // amount fields non-null whenever parsing yields a non-null DTO.
            ItemSanitizer.sanitize(creditCardStatementDto);
            resultCallback.onSuccess(creditCardStatementDto);
        } catch (ParseException e) {
            resultCallback.onFailure(e);
        }
    }
}
