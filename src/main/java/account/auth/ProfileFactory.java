package account.auth;

import account.api.AccountApiClient;
import accountapi.AccountApiClientFactory;

import analytics2.AnalyticsEventBus;

import app.bootstrap.AppSettings;

import ca.renlerix.retail.common.data.networking.CtcCookieManager;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.estatement.view.StatementView;

import app.gigya.GigyaClient;

import jk.e_2;

/**
 * Each get() builds a new AccountRepository from freshly fetched values.
 */
@Instrumented
public final class ProfileFactory implements jk.b_2 {
  public final e_2<AccountApiClient> sessionProvider;

  public final e_2<GigyaClient> userProvider;

  public final e_2<CtcCookieManager> networkClientProvider;

  public final e_2<AnalyticsEventBus> profileRepositoryProvider;

  public final e_2<AppSettings> analyticsProvider;

  public final e_2<StatementView> tokenProvider;

  public final e_2<AccountStateHolder> sessionCallbackProvider;

  /**
   * The first parameter is an AccountApiClientFactory stored as the sessionProvider field.
   */
  public ProfileFactory(AccountApiClientFactory sessionProvider,
      e_2<GigyaClient> userProvider,
      e_2<CtcCookieManager> networkClientProvider,
      e_2<AnalyticsEventBus> profileRepositoryProvider,
      e_2<AppSettings> analyticsProvider,
      e_2<StatementView> tokenProvider,
      e_2<AccountStateHolder> sessionCallbackProvider) {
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
    // Order matters: client, Gigya client, cookie manager, event bus, settings, statement view,
    // state holder, matching the repository constructor.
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
