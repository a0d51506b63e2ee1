/*
 * Dagger factory that supplies the payment view model, drawing a NetworkLiveData, an
 * AnalyticsEventBus and a PaymentService from three injected providers.
 */
package app.brarodex;

import app.payment.repository.PaymentService;

import com.newrelic.agent.android.instrumentation.Instrumented;

import analytics2.AnalyticsEventBus;

import dagger.internal.Factory;
import javax.inject.Provider;

import net.dralafen.NetworkLiveData;

/**
 * Each get call fetches from all three sources and builds a new BraroDexPaymentViewModel.
 */
@Instrumented
public final class PendingPaymentViewModelFactory implements Factory {
    public final Provider<NetworkLiveData> bankRepositoryProvider;
    public final Provider<AnalyticsEventBus> offerRepositoryProvider;
    public final Provider<PaymentService> paymentRepositoryProvider;

    /**
     * Each provider is only stored here, so no dependency is resolved until get runs.
     */
    public PendingPaymentViewModelFactory(Provider<NetworkLiveData> bankRepositoryProvider, Provider<AnalyticsEventBus> offerRepositoryProvider, Provider<PaymentService> paymentRepositoryProvider) {
        this.bankRepositoryProvider = bankRepositoryProvider;
        this.offerRepositoryProvider = offerRepositoryProvider;
        this.paymentRepositoryProvider = paymentRepositoryProvider;
    }

    @Override
    public final Object get() {
        NetworkLiveData networkLiveData = this.bankRepositoryProvider.get();
        AnalyticsEventBus analyticsEventBus = this.offerRepositoryProvider.get();
        PaymentService paymentService = this.paymentRepositoryProvider.get();
        // The three values are resolved in the order network live data, analytics bus, payment
        // service, matching the view model constructor's parameter order.
        return new BraroDexPaymentViewModel(networkLiveData, analyticsEventBus, paymentService);
    }
}
