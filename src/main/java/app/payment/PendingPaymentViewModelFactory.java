/*
 * Dagger factory that builds a new PendingPaymentViewModel on each get() call. It reads a fresh
 * value from each of its three providers at that time and passes them in constructor order:
 * network LiveData, analytics event bus, payment service.
 */
package app.payment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import analytics2.AnalyticsEventBus;
import app.payment.repository.PaymentService;
import dagger.internal.Factory;
import javax.inject.Provider;
import net.dralafen.NetworkLiveData;

@Instrumented
public final class PendingPaymentViewModelFactory implements Factory {
    /**
     * Field names do not match their types: contextProvider yields the NetworkLiveData, and
     * bankRepositoryProvider yields the AnalyticsEventBus.
     */
    public final Provider<NetworkLiveData> contextProvider;
    public final Provider<AnalyticsEventBus> bankRepositoryProvider;
    public final Provider<PaymentService> paymentServiceProvider;

    public PendingPaymentViewModelFactory(Provider<NetworkLiveData> contextProvider, Provider<AnalyticsEventBus> bankRepositoryProvider, Provider<PaymentService> paymentServiceProvider) {
        this.contextProvider = contextProvider;
        this.bankRepositoryProvider = bankRepositoryProvider;
        this.paymentServiceProvider = paymentServiceProvider;
    }

    @Override
    public final Object get() {
        NetworkLiveData networkLiveData = this.contextProvider.get();
        return new PendingPaymentViewModel(networkLiveData, this.bankRepositoryProvider.get(), this.paymentServiceProvider.get());
    }
}
