/*
 * Stores the two injected providers and builds nothing until get is called.
 */
package transaction.details;

import analytics2.AnalyticsEventBus;

import javax.inject.Provider;

import net.dralafen.NetworkLiveData;

/** Builds the transaction details screen's CurrencyFormatter, asking both providers on every get(). */
public final class DetailsPresenterFactory implements Provider<CurrencyFormatter> {
    /**
     * Public and final, so the providers are fixed after construction.
     */
    public final Provider<NetworkLiveData> networkProvider;
    public final Provider<AnalyticsEventBus> analyticsProvider;

    public DetailsPresenterFactory(Provider<NetworkLiveData> networkProvider, Provider<AnalyticsEventBus> analyticsProvider) {
        this.networkProvider = networkProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public CurrencyFormatter get() {
        // The network value goes first and the analytics bus second, matching the
        // CurrencyFormatter constructor; each call returns a new instance.
        return new CurrencyFormatter(networkProvider.get(), analyticsProvider.get());
    }
}
