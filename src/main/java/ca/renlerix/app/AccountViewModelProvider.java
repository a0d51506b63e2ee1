/*
 * Builds a new AccountViewModel on every get() call, pulling one instance from each stored
 * provider and passing them in the order the view model's constructor expects. It implements the
 * injection framework's Factory contract, so the scoping of each provider decides whether view
 * models share a dependency. The app version is not injected: get() passes a fixed string literal
 * in its place.
 */
package ca.renlerix.app;

import analytics2.AnalyticsEventBus;
import app.bank.repository.BankAccountRepository;
import ca.renlerix.retail.account.repository.AccountRepositoryImpl;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import net.dralafen.NetworkLiveData;
import app.prefs.AppPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.storage.ApplicationSettings;
import app.estatement.view.StatementView;

/**
 * Creates AccountViewModel instances from the injected providers.
 */
public final class AccountViewModelProvider implements Factory {

    public final Provider<AccountRepositoryImpl> accountRepositoryProvider;
    public final Provider<AnalyticsEventBus> analyticsProvider;
    public final Provider<BankAccountRepository> bankAccountProvider;
    public final Provider<AppPreferences> preferencesProvider;
    public final Provider<ApplicationSettings> appVersionProvider;
    /**
     * Declared as a general Provider, but the constructor accepts only a RemoteConfigProvider for
     * it.
     */
    public final Provider<FirebaseRemoteConfig> firebaseConfigProvider;
    public final Provider<StatementView> loginStoreProvider;
    public final Provider<NetworkLiveData> networkProvider;

    /**
     * The parameter order differs from the AccountViewModel constructor, and get() puts the
     * arguments back into the order that constructor expects.
     */
    public AccountViewModelProvider(Provider<NetworkLiveData> networkProvider,
                             Provider<AccountRepositoryImpl> accountRepositoryProvider,
                             Provider<AnalyticsEventBus> analyticsProvider,
                             Provider<BankAccountRepository> bankAccountProvider,
                             Provider<AppPreferences> preferencesProvider,
                             Provider<ApplicationSettings> appVersionProvider,
                             Provider<StatementView> loginStoreProvider,
                             RemoteConfigProvider firebaseConfigProvider) {

        this.accountRepositoryProvider = accountRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.bankAccountProvider = bankAccountProvider;
        this.preferencesProvider = preferencesProvider;
        this.appVersionProvider = appVersionProvider;
        this.loginStoreProvider = loginStoreProvider;

        this.firebaseConfigProvider = firebaseConfigProvider;
        this.networkProvider = networkProvider;
    }

    @Override
    public Object get() {
        // Each call builds a separate view model, and each construction adds another update
        // listener to whatever FirebaseRemoteConfig firebaseConfigProvider returns.
        return new AccountViewModel(networkProvider.get(),
                accountRepositoryProvider.get(),
                analyticsProvider.get(),
                bankAccountProvider.get(),
                preferencesProvider.get(),
                appVersionProvider.get(),
                loginStoreProvider.get(),
                "6.5.0",
                firebaseConfigProvider.get());
    }

}
