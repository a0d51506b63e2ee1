/*
 * Adapts a string-result callback to AccountRetrieveCallback: successes are parsed as JSON into a
 * UserProfileDto and passed on, and failures are forwarded unchanged.
 */
package app.response;

import androidx.annotation.NonNull;

import app.bank.repository.AccountRetrieveCallback;
import app.callbacks.ResultCallback;
import app.network.dto.UserProfileDto;
import com.newrelic.agent.android.instrumentation.Instrumented;
import json.JsonParser;

@Instrumented
public final class AltDetailsResponseCallback implements ResultCallback {
    public final AccountRetrieveCallback callback;

    public AltDetailsResponseCallback(AccountRetrieveCallback callback) {
        this.callback = callback;
    }

    @Override // app.callbacks.ResultCallback
    public void onFailure(@NonNull Throwable th) {
        this.callback.onFailure(th);
    }

    @Override // app.callbacks.ResultCallback
    public void onSuccess(Object result) {
        // No catch surrounds the parse, so an exception from fromJson or from a non-String result
        // propagates to the caller of onSuccess instead of reaching onFailure.
        this.callback.onSuccess(JsonParser.fromJson((String) result, UserProfileDto.class));
    }
}
