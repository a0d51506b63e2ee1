/*
 * Provider that builds a new ConnectivityAnalyticsViewModel on each get call. It passes a
 * NetworkLiveData and then an AnalyticsEventBus, drawn fresh from their providers each time.
 */
package app.wallet;

import com.newrelic.agent.android.instrumentation.Instrumented;

import net.dralafen.NetworkLiveData;
import analytics2.AnalyticsEventBus;
import javax.inject.Provider;

@Instrumented
public final class AddToWalletViewModel_Factory implements Provider {
    public final Provider<NetworkLiveData> analyticsProvider;
    public final Provider<AnalyticsEventBus> storeProvider;

    public AddToWalletViewModel_Factory(
            Provider<NetworkLiveData> provider2, Provider<AnalyticsEventBus> provider22) {
        this.analyticsProvider = provider2;
        this.storeProvider = provider22;
    }

    @Override()
    public final Object get() {
        return new ConnectivityAnalyticsViewModel(this.analyticsProvider.get(), this.storeProvider.get());
    }
}
