package app.interac.payment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import net.dralafen.NetworkLiveData;

import analytics2.AnalyticsEventBus;

import app.bank.repository.BankAccountRepository;

@Instrumented
public final class PaymentCardSelectionFactory implements jk.b_2 {
    public final jk.e_2<NetworkLiveData> analyticsProvider;
    public final jk.e_2<BankAccountRepository> cardProvider;
    public final jk.e_2<AnalyticsEventBus> sessionProvider;

    public PaymentCardSelectionFactory(jk.e_2<NetworkLiveData> analyticsProvider, jk.e_2<AnalyticsEventBus> sessionProvider, jk.e_2<BankAccountRepository> cardProvider) {
        this.analyticsProvider = analyticsProvider;
        this.sessionProvider = sessionProvider;
        this.cardProvider = cardProvider;
    }

    @Override
    public final Object get() {
        // Each call reads all three providers afresh and builds a new InteracPaymentViewModel.
        // Arguments are passed as NetworkLiveData, AnalyticsEventBus, BankAccountRepository, which
        // differs from the order the fields are declared.
        return new InteracPaymentViewModel(this.analyticsProvider.get(), this.sessionProvider.get(), this.cardProvider.get());
    }
}
