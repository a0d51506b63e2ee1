package ca.renlerix.retail.account.repository;

import account.api.AccountApiClient;
import account.api.UserRepositoryProvider;

import account.auth.AccountStateHolder;

import analytics2.AnalyticsEventBus;

import app.bootstrap.AppSettings;
import app.estatement.view.StatementView;
import app.gigya.GigyaClient;

import ca.renlerix.retail.common.data.networking.AppCookieManager;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;
import inject.TypedProvider;

/**
 * Creates a new AccountRepositoryImpl on every call to get().
 */
@Instrumented
public final class AccountRepositoryFactory implements Provider {
    public final TypedProvider<AccountApiClient> localProvider;
    public final TypedProvider<GigyaClient> serviceProvider;
    public final TypedProvider<AppCookieManager> networkProvider;
    public final TypedProvider<AnalyticsEventBus> configProvider;
    public final TypedProvider<AppSettings> storeProvider;
    public final TypedProvider<StatementView> prefsProvider;
    public final TypedProvider<AccountStateHolder> mapperProvider;

    public AccountRepositoryFactory(
      UserRepositoryProvider localProvider,
      TypedProvider serviceProvider,
      TypedProvider networkProvider,
      TypedProvider configProvider,
      TypedProvider storeProvider,
      TypedProvider prefsProvider,
      TypedProvider mapperProvider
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
        AccountApiClient local = this.localProvider.get();
        GigyaClient service = this.serviceProvider.get();
        AppCookieManager network = this.networkProvider.get();
        AnalyticsEventBus config = this.configProvider.get();
        AppSettings store = this.storeProvider.get();
        StatementView prefs = this.prefsProvider.get();
        AccountStateHolder mapper = this.mapperProvider.get();
        // The order maps to api, service, cookie manager, analytics bus, store, statement view,
        // state holder. Local field names do not match these roles.
        return new AccountRepositoryImpl(local, service, network, config, store, prefs, mapper);
    }
}
