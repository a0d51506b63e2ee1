package app.brarodex;

import app.payment.repository.PaymentService;

import com.newrelic.agent.android.instrumentation.Instrumented;

import analytics2.AnalyticsEventBus;

import jk.b_2;
import jk.e_2;

import net.dralafen.NetworkLiveData;

/**
 * Each get call fetches from all three sources and builds a new BraroDexPaymentViewModel.
 */
@Instrumented
public final class PendingPaymentViewModelFactory implements b_2 {
    /**
     * The field names don't describe the held types, so go by the type parameters.
     */
    public final e_2<NetworkLiveData> bankRepositoryProvider;
    public final e_2<AnalyticsEventBus> offerRepositoryProvider;
    public final e_2<PaymentService> paymentRepositoryProvider;

    public PendingPaymentViewModelFactory(e_2<NetworkLiveData> bankRepositoryProvider, e_2<AnalyticsEventBus> offerRepositoryProvider, e_2<PaymentService> paymentRepositoryProvider) {
        this.bankRepositoryProvider = bankRepositoryProvider;
        this.offerRepositoryProvider = offerRepositoryProvider;
        this.paymentRepositoryProvider = paymentRepositoryProvider;
    }

    @Override
    public final Object get() {
        NetworkLiveData networkLiveData = this.bankRepositoryProvider.get();
        AnalyticsEventBus analyticsEventBus = this.offerRepositoryProvider.get();
        PaymentService paymentService = this.paymentRepositoryProvider.get();
        // The argument order is NetworkLiveData, AnalyticsEventBus, PaymentService, and the
        // constructor must receive them in this order.
        return new BraroDexPaymentViewModel(networkLiveData, analyticsEventBus, paymentService);
    }
}
