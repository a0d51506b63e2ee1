/*
 * Nothing is cached here, so two calls give two separate view models. Whether they share a network
 * source or analytics bus depends on what the injected providers return.
 */
package onlineaccount;

import analytics2.AnalyticsEventBus;

import app.onlineaccount.ConnectivityAnalyticsViewModel;

import javax.inject.Provider;

import net.dralafen.NetworkLiveData;

/** Builds the ID-created screen's ConnectivityAnalyticsViewModel, asking both providers on every get(). */
public final class ConnectivityAnalyticsViewModelProvider implements Provider<ConnectivityAnalyticsViewModel> {
    public final Provider<NetworkLiveData> networkProvider;
    public final Provider<AnalyticsEventBus> analyticsProvider;

    public ConnectivityAnalyticsViewModelProvider(Provider<NetworkLiveData> networkProvider,
            Provider<AnalyticsEventBus> analyticsProvider) {
        this.networkProvider = networkProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public ConnectivityAnalyticsViewModel get() {
        // The network value goes first and the analytics bus second, as the constructor orders
        // them.
        return new ConnectivityAnalyticsViewModel(networkProvider.get(), analyticsProvider.get());
    }
}
