/*
 * Supplies a new ClientHolder on each get call, wrapping the ApiClient2 that the held provider
 * returns at that moment rather than one fetched at construction.
 */
package app.network.callback;

import app.auth.callbacks.ApiClient2;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

@Instrumented
public final class ClientHolderProvider implements Provider {
    public final Provider<ApiClient2> clientHolderProvider;

    public ClientHolderProvider(Provider<ApiClient2> clientHolderProvider) {
        this.clientHolderProvider = clientHolderProvider;
    }

    @Override
    public final Object get() {
        return new ClientHolder(clientHolderProvider.get());
    }
}
