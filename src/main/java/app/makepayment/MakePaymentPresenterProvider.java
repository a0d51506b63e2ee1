/*
 * Builds a new MakePaymentViewModel on each get call from three injected providers, reading each
 * provider once per call.
 */
package app.makepayment;

import analytics2.AnalyticsEventBus;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

import net.dralafen.NetworkLiveData;

import app.payment.repository.PaymentService;

@Instrumented
public final class MakePaymentPresenterProvider implements Provider<Object> {
    public final Provider<PaymentService> configProvider;
    public final Provider<AnalyticsEventBus> featureProvider;
    public final Provider<NetworkLiveData> infoProvider;

    public MakePaymentPresenterProvider(Provider<NetworkLiveData> infoProvider, Provider<AnalyticsEventBus> featureProvider, Provider<PaymentService> configProvider) {
        this.infoProvider = infoProvider;
        this.featureProvider = featureProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        // Arguments go in constructor order: the NetworkLiveData from infoProvider, the
        // AnalyticsEventBus from featureProvider and the PaymentService from configProvider.
        return new MakePaymentViewModel(this.infoProvider.get(), this.featureProvider.get(), this.configProvider.get());
    }
}
