/*
 * Dagger factory that joins connectivity live data, the analytics bus and the payment-promises API
 * into one GartaZaViewModel.
 */
package app.gartaza;

import com.newrelic.agent.android.instrumentation.Instrumented;

import analytics2.AnalyticsEventBus;
import net.dralafen.NetworkLiveData;
import app.brilanix.PaymentPromisesApi;
import app.brilanix.PaymentPromisesApiProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new GartaZaViewModel on every get() call. Each provider is asked once per call.
 */
@Instrumented
public final class CollOfferViewModelFactory implements Factory {

    public final Provider<NetworkLiveData> connectivityProvider;
    public final Provider<AnalyticsEventBus> analyticsEventBusProvider;
    /**
     * Not a typed Provider like the other two fields, so its get() result is cast to
     * PaymentPromisesApi.
     */
    public final PaymentPromisesApiProvider paymentPromisesApiProvider;

    public CollOfferViewModelFactory(Provider<NetworkLiveData> connectivityProvider, Provider<AnalyticsEventBus> analyticsEventBusProvider, PaymentPromisesApiProvider paymentPromisesApiProvider) {
        this.connectivityProvider = connectivityProvider;
        this.analyticsEventBusProvider = analyticsEventBusProvider;
        this.paymentPromisesApiProvider = paymentPromisesApiProvider;
    }

    @Override
    public final Object get() {
        NetworkLiveData networkLiveData = connectivityProvider.get();
        AnalyticsEventBus analyticsEventBus = analyticsEventBusProvider.get();
        PaymentPromisesApi paymentPromisesApi = (PaymentPromisesApi)paymentPromisesApiProvider.get();

        // Order matches the view model's constructor: connectivity, analytics, then API.
        return new GartaZaViewModel(networkLiveData, analyticsEventBus, paymentPromisesApi);
    }
}
