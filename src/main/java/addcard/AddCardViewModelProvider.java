/*
 * Builds a new AddCardViewModel on each get() call. It pulls the card client, the connectivity
 * LiveData and the analytics bus from their providers each time, so whether those instances are
 * shared between view models depends on the providers and not on this class.
 */
package addcard;

import analytics2.AnalyticsEventBus;

import net.dralafen.NetworkLiveData;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

import loyalty.network.LoyaltyCardNetworkClient;
import loyalty.network.WalletProvider;

@Instrumented
public final class AddCardViewModelProvider implements Provider {

    public final WalletProvider cardServiceProvider;
    public final Provider<NetworkLiveData> dependencyProvider;
    public final Provider<AnalyticsEventBus> analyticsProvider;

    public AddCardViewModelProvider(final Provider<NetworkLiveData> dependencyProvider,
                                    final Provider<AnalyticsEventBus> analyticsProvider,
                                    final WalletProvider cardServiceProvider) {
        super();
        this.cardServiceProvider = cardServiceProvider;
        this.dependencyProvider = dependencyProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final Object get() {
        // The wallet provider's result is cast to LoyaltyCardNetworkClient. If it supplies any
        // other type, get() throws ClassCastException.
        LoyaltyCardNetworkClient cardService = (LoyaltyCardNetworkClient) cardServiceProvider.get();
        NetworkLiveData dependencyProvider = this.dependencyProvider.get();
        AnalyticsEventBus analyticsProvider = this.analyticsProvider.get();
        // The view model takes its arguments in the order analytics, connectivity, card client,
        // which is not the order this provider's constructor uses.
        return new AddCardViewModel(analyticsProvider, dependencyProvider, cardService);
    }
}
