package app.ptp.payment;

import analytics2.AnalyticsEventBus;

import app.payment.repository.PaymentService;
import app.brilanix.PaymentPromisesApi;
import app.brilanix.PaymentPromisesApiProvider;

import com.newrelic.agent.android.instrumentation.Instrumented;

import inject.Factory;
import inject.Provider2;

import net.dralafen.NetworkLiveData;

/**
 * Each get() builds a new PtpReviewViewModel. The three providers are resolved in field order
 * before construction.
 */
@Instrumented
public final class BankProviderFactory implements Factory {
    public final Provider2<NetworkLiveData> firstProvider;
    public final PaymentPromisesApiProvider module;
    public final Provider2<AnalyticsEventBus> secondProvider;
    public final Provider2<PaymentService> thirdProvider;

    public BankProviderFactory(Provider2<NetworkLiveData> firstProvider, Provider2<AnalyticsEventBus> secondProvider, Provider2<PaymentService> thirdProvider, PaymentPromisesApiProvider module) {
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
        // The argument order must follow the PtpReviewViewModel constructor. The module result is
        // cast to PaymentPromisesApi.
        return new PtpReviewViewModel(networkLiveData, analyticsEventBus, paymentService, (PaymentPromisesApi) this.module.get());
    }
}
