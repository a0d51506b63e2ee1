package app.bank.signin;

import com.newrelic.agent.android.instrumentation.Instrumented;

import analytics2.AnalyticsEventBus;
import app.analytics.events2.BrazeAttributeTracker;
import app.auth.session.TmxSessionManager;
import app.biometric.BiometricSupport;
import app.biometric.BiometricSupportProvider;
import app.biometric.CryptoManager;
import app.biometric.CryptoManagerProvider;
import app.cardoptions.NotificationManager2;
import app.cardoptions.NotificationManager2Provider;
import app.estatement.view.StatementView;
import app.prefs.AppPreferences;
import app.storage.ApplicationSettings;
import inject.Provider;
import inject.Provider2;
import net.dralafen.NetworkLiveData;

/**
 * Builds a BankSignInViewModel from ten providers. Field names do not describe what they hold, so
 * go by each field's declared type. Nothing is cached here: every get() call asks each provider
 * again.
 */
@Instrumented
public final class BankSignInViewModelProvider implements Provider {

    public final Provider2<NetworkLiveData> signInProvider;

    public final Provider2<StatementView> configProvider;

    public final Provider2<BiometricSupport> sessionProvider;

    public final Provider2<TmxSessionManager> analyticsProvider;

    public final Provider2<AppPreferences> preferencesProvider;

    public final Provider2<ApplicationSettings> biometricProvider;

    public final Provider2<AnalyticsEventBus> networkProvider;

    public final CryptoManagerProvider dataProvider;

    public final Provider2<BrazeAttributeTracker> bannerProvider;

    public final Provider2<NotificationManager2> promoProvider;

    /**
     * The two concrete provider types are stored in Provider2 or CryptoManagerProvider fields, so
     * they must stay assignable to those field types.
     */
    public BankSignInViewModelProvider(Provider2<NetworkLiveData> signInProvider, CryptoManagerProvider dataProvider,
                                       Provider2<StatementView> configProvider, BiometricSupportProvider sessionProvider,
                                       Provider2<TmxSessionManager> analyticsProvider, Provider2<AppPreferences> preferencesProvider,
                                       Provider2<ApplicationSettings> biometricProvider, Provider2<AnalyticsEventBus> networkProvider,
                                       Provider2<BrazeAttributeTracker> bannerProvider, NotificationManager2Provider promoProvider) {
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

    @Override
    public final BankSignInViewModel get() {
        // Argument order must match the BankSignInViewModel constructor, which is the same order
        // the constructor parameters arrive in.
        return new BankSignInViewModel(
                signInProvider.get(),
                (CryptoManager) dataProvider.get(),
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
