/*
 * Wraps the ApiClient2 that PaymentService uses for every POST; it carries no other state.
 */
package app.payment.transport;

import androidx.annotation.NonNull;

import app.auth.callbacks.ApiClient2;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ClientHolder {

    @NonNull
    public final ApiClient2 client;

    public ClientHolder(@NonNull ApiClient2 apiClient) {
        this.client = apiClient;
    }
}
