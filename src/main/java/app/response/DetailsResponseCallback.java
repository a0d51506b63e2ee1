/*
 * Parses a JSON string result into a UserProfileDto for AccountSignInCallback and forwards
 * failures unchanged, in the same way AltDetailsResponseCallback does for retrieval.
 */
package app.response;

import androidx.annotation.NonNull;

import app.bank.repository.AccountSignInCallback;
import app.callbacks.ResultCallback;
import app.network.dto.UserProfileDto;
import com.newrelic.agent.android.instrumentation.Instrumented;
import json.JsonParser;

@Instrumented
public final class DetailsResponseCallback implements ResultCallback {
    public final AccountSignInCallback callback;

    public DetailsResponseCallback(AccountSignInCallback callback) {
        this.callback = callback;
    }

    @Override // app.callbacks.ResultCallback
    public void onFailure(@NonNull Throwable th) {
        this.callback.onFailure(th);
    }

    @Override // app.callbacks.ResultCallback
    public void onSuccess(Object result) {
        // Parse errors are not caught here and surface to whoever invoked onSuccess.
        this.callback.onSuccess(JsonParser.fromJson((String) result, UserProfileDto.class));
    }
}
