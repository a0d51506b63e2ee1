package app.payment.repository;

import app.bank.repository.BankAccountRepository;
import app.payment.transport.ClientHolder;
import app.payment.transport.ClientHolderFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class PaymentServiceFactory implements jk.b_2 {

    public final ClientHolderFactory clientProvider;

    public final jk.e_2<BankAccountRepository> tokenProvider;

    public PaymentServiceFactory(ClientHolderFactory clientHolderFactory, jk.e_2<BankAccountRepository> tokenProvider) {
        this.clientProvider = clientHolderFactory;
        this.tokenProvider = tokenProvider;
    }

    @Override
    public final Object get() {
        return new PaymentService((ClientHolder) this.clientProvider.get(), this.tokenProvider.get());
    }
}
