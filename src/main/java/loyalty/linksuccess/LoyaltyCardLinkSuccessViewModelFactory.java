package loyalty.linksuccess;

import account.api.AccountApiClient;

import account.api.UserRepositoryProvider;

import analytics2.AnalyticsEventBus;

import app.biometric.CryptoManagerProvider;

import app.biometric.EncryptedFileStore;

import app.prefs.AppPreferences;

import ca.renlerix.retail.account.repository.AccountRepositoryImpl;

import inject.Provider;

import inject.Provider2;

import net.dralafen.NetworkLiveData;

/**
 * Builds a new view model on each get(), taking every dependency from its provider at that moment.
 */
public final class LoyaltyCardLinkSuccessViewModelFactory implements Provider<LoyaltyCardLinkSuccessViewModel> {
    public final Provider2<NetworkLiveData> scopeProvider;
    public final Provider2<AccountApiClient> userRepositoryProvider;
    public final Provider2<AccountRepositoryImpl> accountRepositoryProvider;
    public final Provider2<AppPreferences> prefsProvider;
    public final CryptoManagerProvider keyValueStoreProvider;
    public final Provider2<AnalyticsEventBus> analyticsProvider;

    public LoyaltyCardLinkSuccessViewModelFactory(Provider2<NetworkLiveData> scopeProvider,
            UserRepositoryProvider userRepositoryProvider, Provider2<AccountRepositoryImpl> accountRepositoryProvider, Provider2<AppPreferences> prefsProvider,
            CryptoManagerProvider keyValueStoreProvider, Provider2<AnalyticsEventBus> analyticsProvider) {
        this.scopeProvider = scopeProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.prefsProvider = prefsProvider;
        this.keyValueStoreProvider = keyValueStoreProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final LoyaltyCardLinkSuccessViewModel get() {
        // Each call also starts a fresh last-login read in the constructor.
        // keyValueStoreProvider.get() must return an EncryptedFileStore, or the cast throws.
        return new LoyaltyCardLinkSuccessViewModel(scopeProvider.get(), userRepositoryProvider.get(), accountRepositoryProvider.get(), prefsProvider.get(), (EncryptedFileStore) keyValueStoreProvider.get(), analyticsProvider.get());
    }
}
