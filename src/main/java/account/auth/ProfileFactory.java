/*
 * Dagger factory that assembles an AccountRepository from seven injected providers. The
 * constructor only stores the providers. Each get call resolves all seven in field order and
 * passes the results by position to the AccountRepository constructor, so every call makes a new
 * repository from whatever instances the providers return at that moment.
 */
package account.auth;

import account.api.AccountApiClient;
import accountapi.AccountApiClientFactory;

import analytics2.AnalyticsEventBus;

import app.bootstrap.AppSettings;

import ca.renlerix.retail.common.data.networking.CtcCookieManager;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.estatement.view.StatementView;

import app.gigya.GigyaClient;

import javax.inject.Provider;

@Instrumented
public final class ProfileFactory implements dagger.internal.Factory {
  public final Provider<AccountApiClient> sessionProvider;

  public final Provider<GigyaClient> userProvider;

  public final Provider<CtcCookieManager> networkClientProvider;

  public final Provider<AnalyticsEventBus> profileRepositoryProvider;

  public final Provider<AppSettings> analyticsProvider;

  public final Provider<StatementView> tokenProvider;

  public final Provider<AccountStateHolder> sessionCallbackProvider;

  /**
   * The first parameter is declared as AccountApiClientFactory but is stored in a
   * Provider<AccountApiClient> field, so that factory type has to be assignable to that provider
   * type.
   */
  public ProfileFactory(AccountApiClientFactory sessionProvider,
      Provider<GigyaClient> userProvider,
      Provider<CtcCookieManager> networkClientProvider,
      Provider<AnalyticsEventBus> profileRepositoryProvider,
      Provider<AppSettings> analyticsProvider,
      Provider<StatementView> tokenProvider,
      Provider<AccountStateHolder> sessionCallbackProvider) {
    this.sessionProvider = sessionProvider;
    this.userProvider = userProvider;
    this.networkClientProvider = networkClientProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.tokenProvider = tokenProvider;
    this.sessionCallbackProvider = sessionCallbackProvider;
  }

  @Override
  public Object get() {
    // Arguments are passed by position, so this order must match AccountRepository's constructor.
    // Pair each argument with its field by the field's declared type, since the field names and
    // their types do not line up (sessionProvider supplies the AccountApiClient, tokenProvider the
    // StatementView).
    return new AccountRepository(
        this.sessionProvider.get(),
        this.userProvider.get(),
        this.networkClientProvider.get(),
        this.profileRepositoryProvider.get(),
        this.analyticsProvider.get(),
        this.tokenProvider.get(),
        this.sessionCallbackProvider.get());
  }
}
