/*
 * Dagger factory that creates an AccountSettingsViewModel from twelve injected providers. The
 * constructor only stores the providers. get() resolves each one and passes the results, with two
 * literal values, to the view model constructor in a fixed positional order.
 */
package account.settings.ui;

import account.api.AccountApiClient;

import app.analytics.events2.BrazeAttributeTracker;
import app.bank.repository.BankAccountRepository;
import app.biometric.BiometricSupport;
import app.biometric.EncryptedFileStore;
import notifications.NotificationManager;
import notifications.NotificationManagerProvider;
import app.estatement.view.StatementView;
import app.prefs.AppPreferences;
import app.storage.ApplicationSettings;
import ca.renlerix.retail.account.repository.AccountRepositoryImpl;
import analytics2.AnalyticsEventBus;
import com.newrelic.agent.android.instrumentation.Instrumented;
import net.dralafen.NetworkLiveData;

@Instrumented
public final class AccountSettingsViewModelProvider implements dagger.internal.Factory {
    /**
     * Read each field by its type argument, not its name: this one yields the NetworkLiveData that
     * becomes the view model's first argument.
     */
    public final javax.inject.Provider<NetworkLiveData> configProvider;
    public final javax.inject.Provider<BiometricSupport> sessionProvider;
    public final javax.inject.Provider<AccountRepositoryImpl> accountRepositoryProvider;
    public final javax.inject.Provider<BankAccountRepository> apiProvider;
    public final javax.inject.Provider<AnalyticsEventBus> analyticsProvider;
    public final javax.inject.Provider<AccountApiClient> settingsProvider;
    public final javax.inject.Provider<AppPreferences> signInProvider;
    public final javax.inject.Provider<StatementView> loginProvider;
    public final javax.inject.Provider<EncryptedFileStore> preferencesProvider;
    public final javax.inject.Provider<BrazeAttributeTracker> cacheProvider;
    public final javax.inject.Provider<ApplicationSettings> authProvider;
    public final javax.inject.Provider<NotificationManager> clientProvider;

    /**
     * The notification manager arrives as a concrete provider class rather than javax.inject.Provider.
     */
    public AccountSettingsViewModelProvider(javax.inject.Provider configProvider, javax.inject.Provider sessionProvider, javax.inject.Provider accountRepositoryProvider, javax.inject.Provider apiProvider, javax.inject.Provider analyticsProvider, javax.inject.Provider settingsProvider, javax.inject.Provider signInProvider, javax.inject.Provider loginProvider, javax.inject.Provider preferencesProvider, javax.inject.Provider cacheProvider, javax.inject.Provider authProvider, NotificationManagerProvider clientProvider) {
        // Only references are stored and nothing is resolved until get(), so a provider that fails
        // shows up there, not at construction.
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.apiProvider = apiProvider;
        this.analyticsProvider = analyticsProvider;
        this.settingsProvider = settingsProvider;
        this.signInProvider = signInProvider;
        this.loginProvider = loginProvider;
        this.preferencesProvider = preferencesProvider;
        this.cacheProvider = cacheProvider;
        this.authProvider = authProvider;
        this.clientProvider = clientProvider;
    }

    /**
     * Every call resolves all twelve providers again and builds a fresh view model; whether the
     * dependencies themselves are shared depends on how those providers are scoped.
     */
    @Override // dagger.internal.Factory
    public final Object get() {
        NetworkLiveData networkLiveData = this.configProvider.get();
        BiometricSupport biometricSupport = this.sessionProvider.get();
        AccountRepositoryImpl accountRepositoryImpl = this.accountRepositoryProvider.get();
        BankAccountRepository bankAccountRepository = this.apiProvider.get();
        AnalyticsEventBus analyticsEventBus = this.analyticsProvider.get();
        AccountApiClient accountApiClient = this.settingsProvider.get();
        AppPreferences appPreferences = this.signInProvider.get();
        StatementView statementView = this.loginProvider.get();
        EncryptedFileStore encryptedFileStore = this.preferencesProvider.get();
        // Version name and build number are literals rather than injected values, so they change
        // only by editing this method; they fill the tenth and eleventh constructor parameters.
        String appVersion = "6.5.0";
        Integer buildNumber = 954;
        BrazeAttributeTracker brazeAttributeTracker = this.cacheProvider.get();
        ApplicationSettings applicationSettings = this.authProvider.get();
        NotificationManager notificationManager2 = this.clientProvider.get();
        // Positional order must match the AccountSettingsViewModel constructor, with the two
        // literals placed between the file store and the tracker.
        return new AccountSettingsViewModel(networkLiveData, biometricSupport, accountRepositoryImpl, bankAccountRepository, analyticsEventBus, accountApiClient, appPreferences, statementView, encryptedFileStore, appVersion, buildNumber, brazeAttributeTracker, applicationSettings, notificationManager2);
    }
}
