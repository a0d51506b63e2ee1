/*
 * Dagger factory that builds a new SimplifiedRegistrationViewModel on each get from a
 * NetworkLiveData, a LoyaltyCardNetworkClient and an AnalyticsEventBus. The constructor takes
 * repository, settings and then the card provider, while the view model takes settings, repository
 * and then the card client.
 */
package registration.terms;

import analytics2.AnalyticsEventBus;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.Factory;
import javax.inject.Provider;

import loyalty.network.LoyaltyCardNetworkClient;
import loyalty.network.WalletProvider;

import net.dralafen.NetworkLiveData;

@Instrumented
public final class LoyaltyViewModelProvider implements Factory<Object> {
    public final WalletProvider cardProvider;
    public final Provider<NetworkLiveData> repositoryProvider;
    public final Provider<AnalyticsEventBus> settingsProvider;

    /**
     * The two Provider parameters are raw types assigned to typed fields, so a provider of the
     * wrong type fails only when get runs.
     */
    public LoyaltyViewModelProvider(Provider repositoryProvider, Provider settingsProvider, WalletProvider cardProvider) {
        this.repositoryProvider = repositoryProvider;
        this.cardProvider = cardProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        NetworkLiveData repository = this.repositoryProvider.get();
        // The cast is needed because WalletProvider.get is declared to return Object.
        LoyaltyCardNetworkClient cardService = (LoyaltyCardNetworkClient)this.cardProvider.get();
        AnalyticsEventBus settings = this.settingsProvider.get();
        return new SimplifiedRegistrationViewModel(settings, repository, cardService);
    }
}
