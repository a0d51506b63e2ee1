/*
 * Dagger factory whose get call wraps the ApiClient2 taken from its provider in a new
 * BankClientHolder, fetching from the provider each time.
 */
package app.network.callbacks;

import app.auth.callbacks.ApiClient2;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class DependencyProvider implements dagger.internal.Factory {
    public final javax.inject.Provider<ApiClient2> delegate;

    public DependencyProvider(javax.inject.Provider<ApiClient2> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        return new BankClientHolder(this.delegate.get());
    }
}
