/*
 * Builds a one-element set holding a BrazeUserSync, as a contribution to a dependency-injection
 * set. The constructor only stores nine providers, and nothing is resolved until get() runs. get()
 * then pulls one instance from each provider in field order and passes them, along with a fixed
 * string literal, to the BrazeUserSync constructor. It wraps the result with Collections.singleton
 * and null-checks it before returning it. Each call to get() resolves the providers again and
 * creates a new BrazeUserSync, so any sharing of instances depends on the providers themselves.
 */
package app.account;

import analytics2.AnalyticsEventBus;

import app.analytics.events2.BrazeAttributeTracker;

import ca.renlerix.retail.account.repository.AccountRepositoryImpl;
import ca.renlerix.retail.common.data.networking.CtcCookieManager;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.gigya.GigyaClient;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Set;

import notifications.NotificationManager;
import notifications.NotificationManagerProvider;

import app.prefs.AppPreferences;

import app.bootstrap.AppSettings;

import app.storage.ApplicationSettings;

@Instrumented
public final class AccountSetFactory implements Provider {
  public final Provider<AnalyticsEventBus> configProvider;

  public final Provider<AppPreferences> storeProvider;

  public final Provider<AccountRepositoryImpl> repositoryProvider;

  public final Provider<ApplicationSettings> dataProvider;

  public final Provider<CtcCookieManager> networkingProvider;

  public final Provider<BrazeAttributeTracker> analyticsProvider;

  public final NotificationManagerProvider clientProvider;

  public final Provider<GigyaClient> serviceProvider;

  public final Provider<AppSettings> preferencesProvider;

  /**
   * The parameters are raw Provider types, so assigning them to the generic fields is unchecked. A
   * provider that yields the wrong type fails only later, with ClassCastException, when get()
   * reads its result into a typed local.
   */
  public AccountSetFactory(Provider configProvider,
      Provider storeProvider, Provider repositoryProvider,
      Provider dataProvider, Provider networkingProvider,
      Provider analyticsProvider,
      NotificationManagerProvider clientProvider,
      Provider serviceProvider, Provider preferencesProvider) {
    this.configProvider = configProvider;
    this.storeProvider = storeProvider;
    this.repositoryProvider = repositoryProvider;
    this.dataProvider = dataProvider;
    this.networkingProvider = networkingProvider;
    this.analyticsProvider = analyticsProvider;
    this.clientProvider = clientProvider;
    this.serviceProvider = serviceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public final Object get() {
    AnalyticsEventBus eventBus = configProvider.get();
    AppPreferences appPreferences = storeProvider.get();
    AccountRepositoryImpl repository = repositoryProvider.get();
    ApplicationSettings applicationSettings = dataProvider.get();
    CtcCookieManager cookieManager = networkingProvider.get();
    BrazeAttributeTracker tracker = analyticsProvider.get();
    // clientProvider is not a Provider, so its result is cast, and any other type throws
    // ClassCastException.
    NotificationManager notificationManager = clientProvider.get();
    GigyaClient gigyaClient = serviceProvider.get();
    AppSettings appSettings = preferencesProvider.get();
    // Collections.singleton returns an immutable set of size one, so callers cannot add elements
    // to it or remove the BrazeUserSync from it.
    Set set = Collections.singleton(new BrazeUserSync(eventBus, appPreferences, repository,
        applicationSettings, "6.5.0", cookieManager, tracker, notificationManager, gigyaClient,
        appSettings));
    // Throws NullPointerException if the set is null; otherwise the same set is returned
    // unchanged.
    Preconditions.checkNotNull(set);
    return set;
  }
}
