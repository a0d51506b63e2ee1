/*
 * Dagger factory that wraps the ApiClient2 from its provider in a new ClientHolder on each get
 * call; PaymentServiceFactory calls it when building a PaymentService.
 */
package app.payment.transport;

import app.auth.callbacks.ApiClient2;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ClientHolderFactory implements dagger.internal.Factory {

    public final javax.inject.Provider<ApiClient2> clientProvider;

    public ClientHolderFactory(javax.inject.Provider<ApiClient2> clientProvider) {
        this.clientProvider = clientProvider;
    }

    @Override
    public final Object get() {
        return new ClientHolder(this.clientProvider.get());
    }
}
