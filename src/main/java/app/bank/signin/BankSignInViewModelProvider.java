/*
 * A javax.inject Provider that builds a new BankSignInViewModel on every get call from ten
 * injected providers. The constructor only stores them. Each get asks every stored provider for an
 * instance and passes the results by position to the view model constructor, so the argument order
 * in get must follow that constructor's parameter order. Three parameters arrive as concrete
 * provider classes rather than the Provider interface. Field names do not match the types they
 * supply, so go by each field's declared type.
 */
package app.bank.signin;

import com.newrelic.agent.android.instrumentation.Instrumented;

import analytics2.AnalyticsEventBus;
import app.analytics.events2.BrazeAttributeTracker;
import app.auth.session.TmxSessionManager;
import app.biometric.BiometricSupport;
import app.biometric.SdkStoreProvider;
import app.biometric.EncryptedFileStore;
import app.biometric.CryptoManagerProvider;
import notifications.NotificationManager;
import notifications.NotificationManagerProvider;
import app.estatement.view.StatementView;
import app.prefs.AppPreferences;
import app.storage.ApplicationSettings;
import javax.inject.Provider;
import net.dralafen.NetworkLiveData;

@Instrumented
public final class BankSignInViewModelProvider implements Provider {

    /**
     * Supplies the NetworkLiveData that get passes as the first view model argument.
     */
    public final Provider<NetworkLiveData> signInProvider;

    public final Provider<StatementView> configProvider;

    /**
     * Holds the SdkStoreProvider from the constructor, seen through its Provider<BiometricSupport>
     * type; get passes its result fourth.
     */
    public final Provider<BiometricSupport> sessionProvider;

    public final Provider<TmxSessionManager> analyticsProvider;

    public final Provider<AppPreferences> preferencesProvider;

    public final Provider<ApplicationSettings> biometricProvider;

    public final Provider<AnalyticsEventBus> networkProvider;

    /**
     * Keeps the concrete CryptoManagerProvider type; get calls it for the second view model
     * argument.
     */
    public final CryptoManagerProvider dataProvider;

    public final Provider<BrazeAttributeTracker> bannerProvider;

    /**
     * Holds the NotificationManagerProvider from the constructor; its instance becomes the last
     * view model argument.
     */
    public final Provider<NotificationManager> promoProvider;

    /**
     * The two concrete provider types are stored in Provider or CryptoManagerProvider fields, so
     * they must stay assignable to those field types.
     */
    public BankSignInViewModelProvider(Provider<NetworkLiveData> signInProvider, CryptoManagerProvider dataProvider,
                                       Provider<StatementView> configProvider, SdkStoreProvider sessionProvider,
                                       Provider<TmxSessionManager> analyticsProvider, Provider<AppPreferences> preferencesProvider,
                                       Provider<ApplicationSettings> biometricProvider, Provider<AnalyticsEventBus> networkProvider,
                                       Provider<BrazeAttributeTracker> bannerProvider, NotificationManagerProvider promoProvider) {
        this.signInProvider = signInProvider;
        this.dataProvider = dataProvider;
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
        this.analyticsProvider = analyticsProvider;
        this.preferencesProvider = preferencesProvider;
        this.biometricProvider = biometricProvider;
        this.networkProvider = networkProvider;
        this.bannerProvider = bannerProvider;
        this.promoProvider = promoProvider;
    }

    /**
     * Nothing is cached here: each call asks every provider again, so whether instances are shared
     * depends on how those providers are scoped.
     */
    @Override
    public final BankSignInViewModel get() {
        return new BankSignInViewModel(
                signInProvider.get(),
                dataProvider.get(),
                configProvider.get(),
                sessionProvider.get(),
                analyticsProvider.get(),
                preferencesProvider.get(),
                biometricProvider.get(),
                networkProvider.get(),
                bannerProvider.get(),
                promoProvider.get()
        );
    }
}
