package app.api;

import com.ca.mas.foundation.MASAuthenticationListener;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Only holds the JsonResponseCallback; sendRequest creates a new one for each request.
 */
@Instrumented
public final class ConfigCallbackWrapper implements MASAuthenticationListener {
    public final JsonResponseCallback callback;

    public ConfigCallbackWrapper(JsonResponseCallback callback) {
     this.callback = callback;
    }
}
