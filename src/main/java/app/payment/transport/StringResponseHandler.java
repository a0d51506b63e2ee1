/*
 * Relays a raw String response to ParsedStringCallback and errors as they come; a ParseException
 * thrown while the callback chain handles the success becomes onFailure, the same step
 * ParsedStringCallback itself performs.
 */
package app.payment.transport;

import android.net.ParseException;

import androidx.annotation.NonNull;

import app.callbacks.ResultCallback;
import app.payment.repository.ParsedStringCallback;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class StringResponseHandler implements ResultCallback {

    public final ParsedStringCallback callback;

    public StringResponseHandler(ParsedStringCallback parsedStringCallback) {
        this.callback = parsedStringCallback;
    }

    @Override
    public final void onFailure(@NonNull Throwable th) {
        this.callback.onFailure(th);
    }

    @Override
    public final void onSuccess(Object obj) {
        String str = (String) obj;
        ParsedStringCallback parsedStringCallback = this.callback;
        // A non-String value has already failed the cast above with ClassCastException, which this
        // catch does not handle.
        try {
            parsedStringCallback.onSuccess(str);
        } catch (ParseException e) {
            parsedStringCallback.onFailure(e);
        }
    }
}
