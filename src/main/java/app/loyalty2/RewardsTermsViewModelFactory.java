/*
 * Dependency injection factory that builds a new LinkCardViewModel on each get call from three
 * injected sources: the network live data provider, the wallet provider and the analytics bus
 * provider.
 */
package app.loyalty2;

import analytics2.AnalyticsEventBus;
import net.dralafen.NetworkLiveData;
import dagger.internal.Factory;
import javax.inject.Provider;
import loyalty.network.LoyaltyCardNetworkClient;
import loyalty.network.WalletProvider;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class RewardsTermsViewModelFactory implements Factory<Object> {
    public final Provider<NetworkLiveData> repositoryProvider;
    public final WalletProvider preferencesProvider;
    public final Provider<AnalyticsEventBus> trackerProvider;

    public RewardsTermsViewModelFactory(Provider repositoryProvider, Provider trackerProvider, WalletProvider preferencesProvider) {
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public final Object get() {
        NetworkLiveData networkLiveData = this.repositoryProvider.get();
        // The wallet provider's result is cast to LoyaltyCardNetworkClient; any other type throws
        // ClassCastException.
        LoyaltyCardNetworkClient loyaltyCardNetworkClient = (LoyaltyCardNetworkClient) this.preferencesProvider.get();
        AnalyticsEventBus bus = this.trackerProvider.get();
        // The constructor order differs from the field order: bus first, then network data, then
        // the client.
        return new LinkCardViewModel(bus, networkLiveData, loyaltyCardNetworkClient);
    }
}
