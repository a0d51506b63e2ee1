/*
 * Dagger factory that creates a new PtpReviewViewModel each time get() runs. It resolves network
 * state, analytics bus and payment service from their providers, and a PaymentPromisesApi from the
 * module provider.
 */
package app.ptp.payment;

import analytics2.AnalyticsEventBus;

import app.payment.repository.PaymentService;
import app.brilanix.PaymentPromisesApi;
import app.brilanix.PaymentPromisesApiProvider;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.Factory;
import javax.inject.Provider;

import net.dralafen.NetworkLiveData;

@Instrumented
public final class BankProviderFactory implements Factory {
    public final Provider<NetworkLiveData> firstProvider;
    public final PaymentPromisesApiProvider module;
    public final Provider<AnalyticsEventBus> secondProvider;
    public final Provider<PaymentService> thirdProvider;

    /**
     * Here the module provider comes last, unlike app.flow.ProviderFactory, where it comes first.
     */
    public BankProviderFactory(Provider<NetworkLiveData> firstProvider, Provider<AnalyticsEventBus> secondProvider, Provider<PaymentService> thirdProvider, PaymentPromisesApiProvider module) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.module = module;
    }

    @Override
    public final Object get() {
        NetworkLiveData networkLiveData = this.firstProvider.get();
        AnalyticsEventBus analyticsEventBus = this.secondProvider.get();
        PaymentService paymentService = this.thirdProvider.get();
        // Arguments go in as network, analytics, payment service and promises API; the module's
        // result is cast to PaymentPromisesApi.
        return new PtpReviewViewModel(networkLiveData, analyticsEventBus, paymentService, (PaymentPromisesApi) this.module.get());
    }
}
