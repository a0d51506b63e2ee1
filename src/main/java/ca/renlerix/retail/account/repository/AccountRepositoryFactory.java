/*
 * Injection provider that builds an AccountRepositoryImpl from seven dependency providers. Each
 * get() pulls one value from every provider and constructs a new repository, so this class keeps
 * no repository of its own. Whether the dependencies themselves are shared depends on the
 * providers passed in.
 */
package ca.renlerix.retail.account.repository;

import account.api.AccountApiClient;

import account.auth.AccountStateHolder;

import analytics2.AnalyticsEventBus;

import app.bootstrap.AppSettings;
import app.estatement.view.StatementView;
import app.gigya.GigyaClient;

import ca.renlerix.retail.common.data.networking.CtcCookieManager;

import com.newrelic.agent.android.instrumentation.Instrumented;

import accountapi.AccountApiClientFactory;

import javax.inject.Provider;

@Instrumented
public final class AccountRepositoryFactory implements Provider {
    public final Provider<AccountApiClient> localProvider;
    public final Provider<GigyaClient> serviceProvider;
    public final Provider<CtcCookieManager> networkProvider;
    public final Provider<AnalyticsEventBus> configProvider;
    public final Provider<AppSettings> storeProvider;
    public final Provider<StatementView> prefsProvider;
    public final Provider<AccountStateHolder> mapperProvider;

    /**
     * The first parameter is an AccountApiClientFactory stored as the Provider for
     * AccountApiClient; the rest arrive as raw Providers and are narrowed by their field types.
     */
    public AccountRepositoryFactory(
      AccountApiClientFactory localProvider,
      Provider serviceProvider,
      Provider networkProvider,
      Provider configProvider,
      Provider storeProvider,
      Provider prefsProvider,
      Provider mapperProvider
    ) {
        this.localProvider = localProvider;
        this.serviceProvider = serviceProvider;
        this.networkProvider = networkProvider;
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
        this.prefsProvider = prefsProvider;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public final Object get() {
        // Providers are resolved in declaration order, and their values reach the constructor in
        // that same order: api client, Gigya client, cookie manager, analytics bus, settings,
        // statement view, state holder.
        AccountApiClient local = this.localProvider.get();
        GigyaClient service = this.serviceProvider.get();
        CtcCookieManager network = this.networkProvider.get();
        AnalyticsEventBus config = this.configProvider.get();
        AppSettings store = this.storeProvider.get();
        StatementView prefs = this.prefsProvider.get();
        AccountStateHolder mapper = this.mapperProvider.get();
        return new AccountRepositoryImpl(local, service, network, config, store, prefs, mapper);
    }
}
