/*
 * Builds LoyaltyCardLinkSuccessViewModel instances for injection. Every get call pulls each
 * dependency from its provider and constructs a new view model, which starts its own last-login
 * read. Whether the dependencies are shared between view models depends on the providers' own
 * scopes. The key-value store comes from CryptoManagerProvider, whose get must return an
 * EncryptedFileStore.
 */
package loyalty.linksuccess;

import account.api.AccountApiClient;


import analytics2.AnalyticsEventBus;

import app.biometric.CryptoManagerProvider;

import app.biometric.EncryptedFileStore;

import app.prefs.AppPreferences;

import ca.renlerix.retail.account.repository.AccountRepositoryImpl;

import javax.inject.Provider;


import net.dralafen.NetworkLiveData;

public final class LoyaltyCardLinkSuccessViewModelFactory implements Provider<LoyaltyCardLinkSuccessViewModel> {
    public final Provider<NetworkLiveData> scopeProvider;
    public final Provider<AccountApiClient> userRepositoryProvider;
    public final Provider<AccountRepositoryImpl> accountRepositoryProvider;
    public final Provider<AppPreferences> prefsProvider;
    public final CryptoManagerProvider keyValueStoreProvider;
    public final Provider<AnalyticsEventBus> analyticsProvider;

    public LoyaltyCardLinkSuccessViewModelFactory(Provider<NetworkLiveData> scopeProvider,
            Provider<AccountApiClient> userRepositoryProvider, Provider<AccountRepositoryImpl> accountRepositoryProvider, Provider<AppPreferences> prefsProvider,
            CryptoManagerProvider keyValueStoreProvider, Provider<AnalyticsEventBus> analyticsProvider) {
        this.scopeProvider = scopeProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.prefsProvider = prefsProvider;
        this.keyValueStoreProvider = keyValueStoreProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final LoyaltyCardLinkSuccessViewModel get() {
        // The arguments follow the constructor's parameter order, with scope first and analytics
        // last.
        return new LoyaltyCardLinkSuccessViewModel(scopeProvider.get(), userRepositoryProvider.get(), accountRepositoryProvider.get(), prefsProvider.get(), keyValueStoreProvider.get(), analyticsProvider.get());
    }
}
