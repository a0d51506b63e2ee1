package app.api;

import android.content.Context;

import com.ca.mas.foundation.MASAuthenticationListener;
import com.ca.mas.foundation.auth.MASAuthenticationProviders;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Holds the JsonResponseCallback of one request; sendRequest creates a new one for each request. When the gateway
 * client asks for a sign-in (the user's session has ended), that request fails with SessionExpiredError (885).
 */
@Instrumented
public final class ConfigCallbackWrapper implements MASAuthenticationListener {
    public final JsonResponseCallback callback;

    public ConfigCallbackWrapper(JsonResponseCallback callback) {
     this.callback = callback;
    }

    @Override
    public void onAuthenticateRequest(Context context, long requestId, MASAuthenticationProviders providers) {
        callback.onFailure(new SessionExpiredError(SessionExpiredError.UNAUTHORIZED_ERROR_CODE));
    }
}
