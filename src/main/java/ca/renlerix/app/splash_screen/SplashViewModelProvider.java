/*
 * Builds a new SplashScreenViewModel on every get() call. It holds ten Provider fields and a
 * ComplexUseCaseFactory, asks each for a value in turn, and passes the results, together with the
 * string literal "6.5.0", positionally to the view model constructor. Whether dependencies are
 * shared between view models depends on the providers, not on this class.
 */
package ca.renlerix.app.splash_screen;


import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;

import analytics2.AnalyticsEventBus;
import app.analytics.events.EdgeEventForwarder;
import app.bootstrap.AppSettings;
import notifications.NotificationManager;
import notifications.NotificationManagerProvider;
import app.prefs.AppPreferences;
import app.storage.ApplicationSettings;
import ca.renlerix.app.RemoteConfigProvider;
import ca.renlerix.retail.account.repository.AccountRepositoryImpl;
import ca.renlerix.retail.flyers.domain.usecase.ComplexUseCaseFactory;
import ca.renlerix.retail.flyers.domain.usecase.GetStoreUseCase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import net.dralafen.NetworkLiveData;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Creates the SplashScreenViewModel from its injected dependencies.
 */
@Instrumented
public final class SplashViewModelProvider implements Provider {

    public final Provider<NetworkLiveData> configProvider;
    public final Provider<ApplicationSettings> sessionProvider;
    public final Provider<AppSettings> featureFlagsProvider;
    public final Provider<AccountRepositoryImpl> accountRepositoryProvider;
    public final Provider<AppPreferences> settingsProvider;
    public final Provider<FirebaseRemoteConfig> remoteConfigProvider;
    /**
     * Not a Provider field; its get() result is cast to GetStoreUseCase when the view model is
     * built.
     */
    public final ComplexUseCaseFactory flyersUseCaseProvider;
    public final Provider<EdgeEventForwarder> analyticsProvider;
    /**
     * Filled from a raw Factory argument, so the generic type is not checked at assignment; its
     * get() must return a Context.
     */
    public final Provider<Context> contextProvider;
    public final Provider<AnalyticsEventBus> bankDataProvider;
    public final Provider<NotificationManager> navigationProvider;

    /**
     * Each argument goes into a Provider field, so the RemoteConfigProvider, Factory and
     * NotificationManagerProvider passed in must implement Provider.
     */
    public SplashViewModelProvider(Provider<NetworkLiveData> configProvider, Provider<ApplicationSettings> sessionProvider, Provider<AppSettings> featureFlagsProvider, Provider<AccountRepositoryImpl> accountRepositoryProvider, Provider<AppPreferences> settingsProvider, RemoteConfigProvider remoteConfigProvider, ComplexUseCaseFactory flyersUseCaseProvider, Provider<EdgeEventForwarder> analyticsProvider, Factory contextProvider, Provider<AnalyticsEventBus> bankDataProvider, NotificationManagerProvider navigationProvider) {
        // Nothing is fetched in the constructor; the providers are first called in get().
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

    @Override
    public final Object get() {
        // Every provider is called before the constructor runs, so if any get() throws, no view
        // model is created and the later providers are not called.
        NetworkLiveData config = configProvider.get();
        ApplicationSettings accountService = sessionProvider.get();
        AppSettings featureFlags = featureFlagsProvider.get();
        AccountRepositoryImpl loyaltyRepository = accountRepositoryProvider.get();
        AppPreferences defaultPreferences = settingsProvider.get();
        FirebaseRemoteConfig configService = remoteConfigProvider.get();
        // Throws ClassCastException if the factory returns anything other than a GetStoreUseCase.
        GetStoreUseCase storeUseCase = (GetStoreUseCase)flyersUseCaseProvider.get();
        EdgeEventForwarder eventForwarder = analyticsProvider.get();
        Context context = contextProvider.get();
        AnalyticsEventBus dataTranslator = bankDataProvider.get();
        NotificationManager navigationService = navigationProvider.get();
        // The argument order must match the SplashScreenViewModel constructor; the string literal
        // sits in eighth place, between the store use case and the event forwarder.
        return new SplashScreenViewModel(config, accountService, featureFlags, loyaltyRepository, defaultPreferences, configService, storeUseCase, "6.5.0", eventForwarder, context, dataTranslator, navigationService);
    }

}
