package transactions;

import app.auth.callbacks.ApiClient2;

import javax.inject.Provider;

/**
 * Wraps the gateway client of the given provider in a new TransactionsClient on each get().
 */
public final class TransactionsClientProvider implements Provider {
    public final Provider<ApiClient2> clientProvider;

    public TransactionsClientProvider(Provider<ApiClient2> clientProvider) {
        this.clientProvider = clientProvider;
    }

    @Override
    public final Object get() {
        return new TransactionsClient(clientProvider.get());
    }
}
