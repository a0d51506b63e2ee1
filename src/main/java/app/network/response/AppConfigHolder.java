/*
 * Immutable holder that carries one ApiClient2, set once in the constructor and exposed as a
 * public final field.
 */
package app.network.response;

import androidx.annotation.NonNull;

import app.auth.callbacks.ApiClient2;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class AppConfigHolder {
    @NonNull
    public final ApiClient2 config;

    public AppConfigHolder(@NonNull ApiClient2 config) {
        this.config = config;
    }
}
