/*
 * Dagger factory for the payment scan screen's view model. get() reads the connectivity LiveData
 * and the analytics bus from their providers at call time and passes both to the ScanViewModel
 * constructor.
 */
package scan;

import analytics2.AnalyticsEventBus;

import app.payment.scan.ScanViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.dralafen.NetworkLiveData;

/**
 * Builds a new ScanViewModel on every get(), from the connectivity state and the analytics bus.
 */
public final class ScanViewModelFactory implements Factory<ScanViewModel> {
    public final Provider<NetworkLiveData> connectivityProvider;
    public final Provider<AnalyticsEventBus> analyticsEventBusProvider;

    public ScanViewModelFactory(Provider<NetworkLiveData> connectivityProvider,
                                Provider<AnalyticsEventBus> analyticsEventBusProvider) {
        this.connectivityProvider = connectivityProvider;
        this.analyticsEventBusProvider = analyticsEventBusProvider;
    }

    @Override
    public ScanViewModel get() {
        // Both providers are asked on every call, so how they are scoped decides whether view
        // models share these dependencies.
        return new ScanViewModel(connectivityProvider.get(), analyticsEventBusProvider.get());
    }
}
