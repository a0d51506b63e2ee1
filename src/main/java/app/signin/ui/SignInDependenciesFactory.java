/*
 * Supplies a new SignInViewModel each time get is called, built from one value drawn from each of
 * fourteen injected providers plus a new SignInInstrumentation. The constructor only stores the
 * providers, and nothing is resolved until get runs. Each view model therefore receives whatever
 * its providers return at that moment, whether shared or new. The field names do not match the
 * types they hold, so the declared type of each field is the guide to what it supplies.
 */
package app.signin.ui;

import account.api.AccountApiClient;
import analytics2.AnalyticsEventBus;
import app.biometric.BiometricSupport;
import app.biometric.EncryptedFileStore;
import app.bootstrap.AppSettings;
import ca.renlerix.retail.account.repository.AccountRepositoryImpl;
import notifications.NotificationManager;
import com.newrelic.agent.android.instrumentation.Instrumented;
import app.di.ThreatMetrixManager;
import app.estatement.view.LocaleHelper;
import app.estatement.view.StatementView;
import javax.inject.Provider;
import net.dralafen.NetworkLiveData;
import app.prefs.AppPreferences;
import app.storage.ApplicationSettings;
import app.analytics.events2.BrazeAttributeTracker;

@Instrumented
public final class SignInDependenciesFactory implements Provider {

    /**
     * These final fields are set once, and their order mirrors the argument order that get passes
     * to the SignInViewModel constructor. Adding a dependency means changing the constructor, a
     * field and that call together.
     */
    public final Provider<NetworkLiveData> sessionProvider;
    public final Provider<AnalyticsEventBus> configProvider;
    public final Provider<AccountRepositoryImpl> accountRepositoryProvider;
    public final Provider<StatementView> bankProvider;
    public final Provider<AppSettings> paymentProvider;
    /**
     * This field has no type argument, unlike the others. Its result is cast to EncryptedFileStore
     * in get, so a provider returning any other type fails there with ClassCastException.
     */
    public final Provider sessionStore;
    public final Provider<BiometricSupport> loginProvider;
    public final Provider<LocaleHelper> biometricProvider;
    public final Provider<AppPreferences> rememberMeProvider;
    public final Provider<ApplicationSettings> featureFlagsProvider;
    public final Provider<AccountApiClient> localeProvider;
    public final Provider<ThreatMetrixManager> navigatorProvider;
    public final Provider<NotificationManager> bannerProvider;
    public final Provider<BrazeAttributeTracker> trackerProvider;

    /**
     * The parameters are raw types and are assigned to typed fields unchecked. A provider of the
     * wrong type is only detected when get runs. The factory-typed parameters must themselves be
     * Provider instances for the assignments to compile.
     */
    public SignInDependenciesFactory(Provider networkLiveDataProvider,
                                     Provider analyticsEventBusProvider,
                                     Provider accountRepositoryProvider,
                                     Provider statementViewProvider,
                                     Provider appSettingsProvider,
                                     Provider sessionStore,
                                     Provider loginProvider,
                                     Provider localeHelperProvider,
                                     Provider appPreferencesProvider,
                                     Provider applicationSettingsProvider,
                                     Provider accountApiClientProvider,
                                     Provider threatMetrixManagerProvider,
                                     Provider bannerProvider,
                                     Provider brazeAttributeTrackerProvider) {
        // No null check is made, so a null provider only surfaces as a NullPointerException when
        // get calls it.
        this.sessionProvider = networkLiveDataProvider;
        this.configProvider = analyticsEventBusProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.bankProvider = statementViewProvider;
        this.paymentProvider = appSettingsProvider;
        this.sessionStore = sessionStore;
        this.loginProvider = loginProvider;
        this.biometricProvider = localeHelperProvider;
        this.rememberMeProvider = appPreferencesProvider;
        this.featureFlagsProvider = applicationSettingsProvider;
        this.localeProvider = accountApiClientProvider;
        this.navigatorProvider = threatMetrixManagerProvider;
        this.bannerProvider = bannerProvider;
        this.trackerProvider = brazeAttributeTrackerProvider;
    }

    /**
     * Java evaluates the arguments left to right, so the providers are queried in field order. An
     * exception from one stops the later ones from being called, and no view model is made.
     */
    @Override
    public final Object get() {
        // SignInInstrumentation is not injected. A fresh instance is created for every view model.
        return new SignInViewModel(this.sessionProvider.get(),
                this.configProvider.get(),
                this.accountRepositoryProvider.get(),
                this.bankProvider.get(),
                this.paymentProvider.get(),
                (EncryptedFileStore) this.sessionStore.get(),
                this.loginProvider.get(),
                this.biometricProvider.get(),
                this.rememberMeProvider.get(),
                this.featureFlagsProvider.get(),
                this.localeProvider.get(),
                this.navigatorProvider.get(),
                this.bannerProvider.get(),
                this.trackerProvider.get(),
                new SignInInstrumentation());
    }
}
