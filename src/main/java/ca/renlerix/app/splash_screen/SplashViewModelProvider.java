package ca.renlerix.app.splash_screen;

import android.content.Context;

import analytics2.AnalyticsEventBus;
import app.analytics.events.EdgeEventForwarder;
import app.bootstrap.AppSettings;
import app.cardoptions.NotificationManager2;
import cardoptions.NotificationManagerProvider;
import app.prefs.AppPreferences;
import app.storage.ApplicationSettings;
import ca.renlerix.app.RemoteConfigProvider;
import ca.renlerix.retail.account.repository.AccountRepositoryImpl;
import ca.renlerix.retail.flyers.domain.usecase.ComplexUseCaseFactory;
import ca.renlerix.retail.flyers.domain.usecase.GetStoreUseCase;
import remoteconfig.FeatureFlagClient;
import inject.ContextProvider;
import inject.Provider;
import inject.Provider2;
import net.dralafen.NetworkLiveData;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Creates the SplashScreenViewModel from its injected dependencies.
 */
@Instrumented
public final class SplashViewModelProvider implements Provider {

    public final Provider2<NetworkLiveData> configProvider;
    public final Provider2<ApplicationSettings> sessionProvider;
    public final Provider2<AppSettings> featureFlagsProvider;
    public final Provider2<AccountRepositoryImpl> accountRepositoryProvider;
    public final Provider2<AppPreferences> settingsProvider;
    public final Provider2<FeatureFlagClient> remoteConfigProvider;
    public final ComplexUseCaseFactory flyersUseCaseProvider;
    public final Provider2<EdgeEventForwarder> analyticsProvider;
    public final Provider2<Context> contextProvider;
    public final Provider2<AnalyticsEventBus> bankDataProvider;
    public final Provider2<NotificationManager2> navigationProvider;

    /**
     * Each argument goes into a Provider2 field, so the RemoteConfigProvider, ContextProvider and
     * NotificationManagerProvider passed in must implement Provider2.
     */
    public SplashViewModelProvider(Provider2<NetworkLiveData> configProvider, Provider2<ApplicationSettings> sessionProvider, Provider2<AppSettings> featureFlagsProvider, Provider2<AccountRepositoryImpl> accountRepositoryProvider, Provider2<AppPreferences> settingsProvider, RemoteConfigProvider remoteConfigProvider, ComplexUseCaseFactory flyersUseCaseProvider, Provider2<EdgeEventForwarder> analyticsProvider, ContextProvider contextProvider, Provider2<AnalyticsEventBus> bankDataProvider, NotificationManagerProvider navigationProvider) {
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
        this.featureFlagsProvider = featureFlagsProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.settingsProvider = settingsProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.flyersUseCaseProvider = flyersUseCaseProvider;
        this.analyticsProvider = analyticsProvider;
        this.contextProvider = contextProvider;
        this.bankDataProvider = bankDataProvider;
        this.navigationProvider = navigationProvider;
    }

    /**
     * Every call fetches each dependency again and returns a new SplashScreenViewModel. Each cast
     * throws ClassCastException if a provider returns another type.
     */
    @Override
    public final Object get() {
        NetworkLiveData config = (NetworkLiveData)configProvider.get();
        ApplicationSettings accountService = (ApplicationSettings)sessionProvider.get();
        AppSettings featureFlags = (AppSettings)featureFlagsProvider.get();
        AccountRepositoryImpl loyaltyRepository = (AccountRepositoryImpl)accountRepositoryProvider.get();
        AppPreferences defaultPreferences = (AppPreferences)settingsProvider.get();
        FeatureFlagClient configService = (FeatureFlagClient)remoteConfigProvider.get();
        // The object from ComplexUseCaseFactory must be a GetStoreUseCase.
        GetStoreUseCase storeUseCase = (GetStoreUseCase)flyersUseCaseProvider.get();
        EdgeEventForwarder eventForwarder = (EdgeEventForwarder)analyticsProvider.get();
        Context context = (Context)contextProvider.get();
        AnalyticsEventBus dataTranslator = (AnalyticsEventBus)bankDataProvider.get();
        NotificationManager2 navigationService = (NotificationManager2)navigationProvider.get();
        // Arguments are positional and must follow the SplashScreenViewModel constructor order.
        // The version string is a literal, so it changes only by editing this line.
        SplashScreenViewModel instance = new SplashScreenViewModel(config, accountService, featureFlags, loyaltyRepository, defaultPreferences, configService, storeUseCase, "6.5.0", eventForwarder, context, dataTranslator, navigationService);
        return instance;
    }

}
