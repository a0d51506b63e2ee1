/*
 * Factory-style Provider that builds a new PendingCardViewModel on every get() call, resolving the
 * network LiveData, the client and the preferences from its three providers at that moment.
 */
package pendingcard;

import app.prefs.AppPreferences;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

import loyalty.network.LoyaltyCardNetworkClient;
import loyalty.network.WalletProvider;

import net.dralafen.NetworkLiveData;

@Instrumented
public final class PendingCardViewModelProvider implements Provider {
    public final Provider<NetworkLiveData> activityProvider;
    public final WalletProvider repositoryProvider;
    public final Provider<AppPreferences> preferencesProvider;

    public PendingCardViewModelProvider(Provider networkProvider, Provider appPreferencesProvider, WalletProvider walletProvider) {
        this.activityProvider = networkProvider;
        this.repositoryProvider = walletProvider;
        this.preferencesProvider = appPreferencesProvider;
    }

    @Override
    public final Object get() {
        // The WalletProvider result is cast to LoyaltyCardNetworkClient, so any other type fails
        // with ClassCastException; the constructor takes the preferences provider second, but the
        // view model takes preferences third.
        return new PendingCardViewModel(this.activityProvider.get(), (LoyaltyCardNetworkClient) this.repositoryProvider.get(), this.preferencesProvider.get());
    }
}
