package app.payment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import analytics2.AnalyticsEventBus;
import app.payment.repository.PaymentService;
import jk.b_2;
import jk.e_2;
import net.dralafen.NetworkLiveData;

@Instrumented
public final class PendingPaymentViewModelFactory implements b_2 {
    public final e_2<NetworkLiveData> contextProvider;
    public final e_2<AnalyticsEventBus> bankRepositoryProvider;
    public final e_2<PaymentService> paymentServiceProvider;

    /**
     * contextProvider supplies the NetworkLiveData and bankRepositoryProvider supplies the
     * AnalyticsEventBus. The constructor takes them in that order.
     */
    public PendingPaymentViewModelFactory(e_2<NetworkLiveData> contextProvider, e_2<AnalyticsEventBus> bankRepositoryProvider, e_2<PaymentService> paymentServiceProvider) {
        this.contextProvider = contextProvider;
        this.bankRepositoryProvider = bankRepositoryProvider;
        this.paymentServiceProvider = paymentServiceProvider;
    }

    /**
     * Every call queries all three providers and builds a new PendingPaymentViewModel. Nothing is
     * reused between calls.
     */
    @Override
    public final Object get() {
        NetworkLiveData networkLiveData = this.contextProvider.get();
        return new PendingPaymentViewModel(networkLiveData, this.bankRepositoryProvider.get(), this.paymentServiceProvider.get());
    }
}
