package app.wallet;

import com.newrelic.agent.android.instrumentation.Instrumented;

import net.dralafen.NetworkLiveData;
import analytics2.AnalyticsEventBus;
import inject.Provider;
import inject.Provider2;

/**
 * Builds a ConnectivityAnalyticsViewModel, asking both providers on every get() call.
 */
@Instrumented
public final class AddToWalletViewModel_Factory implements Provider {
    public final Provider2<NetworkLiveData> analyticsProvider;
    public final Provider2<AnalyticsEventBus> storeProvider;

    public AddToWalletViewModel_Factory(
            Provider2<NetworkLiveData> provider2, Provider2<AnalyticsEventBus> provider22) {
        this.analyticsProvider = provider2;
        this.storeProvider = provider22;
    }

    @Override()
    public final Object get() {
        // The NetworkLiveData provider feeds the first constructor argument, the event bus the
        // second.
        return new ConnectivityAnalyticsViewModel(this.analyticsProvider.get(), this.storeProvider.get());
    }
}
