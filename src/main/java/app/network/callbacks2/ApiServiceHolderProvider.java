/*
 * Supplies ApiServiceHolder instances on demand by wrapping whatever ApiClient2 the injected
 * provider yields.
 */
package app.network.callbacks2;

import app.auth.callbacks.ApiClient2;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

@Instrumented
public final class ApiServiceHolderProvider implements Provider {

    public final Provider<ApiClient2> serviceProvider;

    public ApiServiceHolderProvider(Provider<ApiClient2> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public final Object get() {
        // Each call asks serviceProvider again and returns a fresh holder, and the raw Provider
        // type means callers receive it as Object.
        return new ApiServiceHolder(this.serviceProvider.get());
    }
}
