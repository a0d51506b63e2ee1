/*
 * javax.inject Provider that builds a new BrilaNixViewModel on every get() call. It passes in a
 * NetworkLiveData, an AnalyticsEventBus and a PaymentPromisesApi, each taken from its own provider
 * at call time.
 */
package app.ptp.alert;

import analytics2.AnalyticsEventBus;

import app.brilanix.PaymentPromisesApi;
import app.brilanix.PaymentPromisesApiProvider;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

import net.dralafen.NetworkLiveData;

@Instrumented
public final class PtpPaymentAlertViewModelProvider implements Provider {
    /**
     * The field names do not match what they supply: cardProvider yields the AnalyticsEventBus,
     * profileProvider the NetworkLiveData and settingsProvider the PaymentPromisesApi.
     */
    public final Provider<AnalyticsEventBus> cardProvider;
    public final PaymentPromisesApiProvider settingsProvider;
    public final Provider<NetworkLiveData> profileProvider;

    public PtpPaymentAlertViewModelProvider(Provider<NetworkLiveData> provider, Provider<AnalyticsEventBus> provider2, PaymentPromisesApiProvider promisesApiProviderProvider) {
        this.profileProvider = provider;
        this.cardProvider = provider2;
        this.settingsProvider = promisesApiProviderProvider;
    }

    @Override
    public final Object get() {
        NetworkLiveData networkLiveData = profileProvider.get();
        AnalyticsEventBus analyticsEventBus = cardProvider.get();
        // The result of settingsProvider.get() is cast, so any other type fails here with
        // ClassCastException.
        PaymentPromisesApi paymentPromisesApi = (PaymentPromisesApi) settingsProvider.get();
        return new BrilaNixViewModel(networkLiveData, analyticsEventBus, paymentPromisesApi);
    }
}
