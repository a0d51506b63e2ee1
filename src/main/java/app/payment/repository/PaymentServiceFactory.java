/*
 * Dagger factory that builds a new PaymentService on each get call from the ClientHolder made by
 * ClientHolderFactory and the BankAccountRepository from its provider.
 */
package app.payment.repository;

import app.bank.repository.BankAccountRepository;
import app.payment.transport.ClientHolder;
import app.payment.transport.ClientHolderFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class PaymentServiceFactory implements dagger.internal.Factory {

    public final ClientHolderFactory clientProvider;

    public final javax.inject.Provider<BankAccountRepository> tokenProvider;

    public PaymentServiceFactory(ClientHolderFactory clientHolderFactory, javax.inject.Provider<BankAccountRepository> tokenProvider) {
        this.clientProvider = clientHolderFactory;
        this.tokenProvider = tokenProvider;
    }

    @Override
    public final Object get() {
        // ClientHolderFactory.get is declared to return Object, hence the cast; a fresh service is
        // created on every call with no caching here.
        return new PaymentService((ClientHolder) this.clientProvider.get(), this.tokenProvider.get());
    }
}
