/*
 * Dagger factory that builds a new InteracPaymentViewModel from three providers on each get call.
 */
package app.interac.payment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import net.dralafen.NetworkLiveData;

import analytics2.AnalyticsEventBus;

import app.bank.repository.BankAccountRepository;

@Instrumented
public final class PaymentCardSelectionFactory implements dagger.internal.Factory {
    /**
     * Despite the field names, this provider supplies the NetworkLiveData, sessionProvider
     * supplies the AnalyticsEventBus and cardProvider supplies the BankAccountRepository.
     */
    public final javax.inject.Provider<NetworkLiveData> analyticsProvider;
    public final javax.inject.Provider<BankAccountRepository> cardProvider;
    public final javax.inject.Provider<AnalyticsEventBus> sessionProvider;

    public PaymentCardSelectionFactory(javax.inject.Provider<NetworkLiveData> analyticsProvider, javax.inject.Provider<AnalyticsEventBus> sessionProvider, javax.inject.Provider<BankAccountRepository> cardProvider) {
        this.analyticsProvider = analyticsProvider;
        this.sessionProvider = sessionProvider;
        this.cardProvider = cardProvider;
    }

    @Override
    public final Object get() {
        // Every provider is queried on each call, in the view model's constructor order:
        // NetworkLiveData, then AnalyticsEventBus, then BankAccountRepository.
        return new InteracPaymentViewModel(this.analyticsProvider.get(), this.sessionProvider.get(), this.cardProvider.get());
    }
}
