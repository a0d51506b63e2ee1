/*
 * Wraps an ApiClient2 in an immutable holder whose single public field is set once by the
 * constructor.
 */
package app.network.callbacks2;

import app.auth.callbacks.ApiClient2;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ApiServiceHolder {

    @NonNull
    public final ApiClient2 service;

    public ApiServiceHolder(@NonNull ApiClient2 service) {
        this.service = service;
    }
}
