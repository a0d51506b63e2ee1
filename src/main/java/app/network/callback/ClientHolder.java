/*
 * Keeps a single ApiClient2 in a final field, so the client can be passed or injected as one
 * object.
 */
package app.network.callback;

import androidx.annotation.NonNull;

import app.auth.callbacks.ApiClient2;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Holds an {@link ApiClient2}.
 */
@Instrumented
public final class ClientHolder {

    @NonNull
    public final ApiClient2 client;

    public ClientHolder(@NonNull ApiClient2 client) {
        this.client = client;
    }
}
