/*
 * Provider that creates a new PaymentArrangementReviewViewModel on every get call. It draws from
 * two injected providers and a PaymentPromisesApiProvider.
 */
package app.ptp;

import com.newrelic.agent.android.instrumentation.Instrumented;

import net.dralafen.NetworkLiveData;
import analytics2.AnalyticsEventBus;
import javax.inject.Provider;
import app.brilanix.PaymentPromisesApi;
import app.brilanix.PaymentPromisesApiProvider;

@Instrumented
public final class PtpPayment_Factory implements Provider {
    public final Provider<NetworkLiveData> analyticsProvider;
    public final Provider<AnalyticsEventBus> repositoryProvider;
    public final PaymentPromisesApiProvider factory;

    public PtpPayment_Factory(Provider analyticsProvider,
                              Provider repositoryProvider,
                              PaymentPromisesApiProvider paymentPromisesApiProvider) {
        this.analyticsProvider = analyticsProvider;
        this.repositoryProvider = repositoryProvider;
        this.factory = paymentPromisesApiProvider;
    }

    @Override()
    public final Object get() {
        // Arguments are passed as NetworkLiveData, AnalyticsEventBus, then the factory result cast
        // to PaymentPromisesApi. This is the same order the constructor takes its sources in, and
        // a factory returning another type fails the cast.
        return new PaymentArrangementReviewViewModel(
                this.analyticsProvider.get(),
                this.repositoryProvider.get(),
                (PaymentPromisesApi) this.factory.get());
    }
}
