package app.network.callback;

import app.auth.callbacks.ApiClient2;

import com.newrelic.agent.android.instrumentation.Instrumented;

import inject.Provider;
import inject.Provider2;

@Instrumented
public final class ClientHolderProvider implements Provider {
    public final Provider2<ApiClient2> clientHolderProvider;

    public ClientHolderProvider(Provider2<ApiClient2> clientHolderProvider) {
        this.clientHolderProvider = clientHolderProvider;
    }

    /**
     * Each call asks the inner provider again and wraps the result in a new ClientHolder. Nothing
     * is cached here.
     */
    @Override
    public final Object get() {
        return new ClientHolder(clientHolderProvider.get());
    }
}
