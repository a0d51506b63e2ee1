/*
 * Dagger factory that builds DalviZoViewModel from four javax.inject providers and a
 * DalviZoRepositoryHolderFactory, casting that factory's get() result to DalviZoRepositoryHolder.
 */
package app.dalvizo;

import analytics2.AnalyticsEventBus;
import ca.renlerix.retail.account.repository.AccountRepositoryImpl;
import di.providers.DalviZoRepositoryHolder;
import di.providers.DalviZoRepositoryHolderFactory;
import app.prefs.AppPreferences;
import net.dralafen.NetworkLiveData;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Builds a new DalviZoViewModel on every get(). Each provider is asked for its value at that
 * moment, not when the factory is constructed.
 */
@Instrumented
public final class DalviZoViewModelFactory implements dagger.internal.Factory {

    public final javax.inject.Provider<NetworkLiveData> appProvider;

    /**
     * Holds the constructor's analyticsProvider, and get() passes its value as the
     * AnalyticsEventBus argument.
     */
    public final javax.inject.Provider<AnalyticsEventBus> networkProvider;

    public final DalviZoRepositoryHolderFactory dalviZoApiProvider;

    public final javax.inject.Provider<AppPreferences> loyaltyProvider;

    public final javax.inject.Provider<AccountRepositoryImpl> accountRepositoryProvider;

    /**
     * Raw Provider parameters are stored in typed fields without a check, so a provider of the
     * wrong type fails only when get() passes its value to the view model's constructor.
     */
    public DalviZoViewModelFactory(javax.inject.Provider appProvider,
                                     javax.inject.Provider analyticsProvider,
                                     DalviZoRepositoryHolderFactory dalviZoApiProvider,
                                     javax.inject.Provider loyaltyProvider,
                                     javax.inject.Provider accountRepositoryProvider) {
        this.appProvider = appProvider;
        this.networkProvider = analyticsProvider;
        this.dalviZoApiProvider = dalviZoApiProvider;
        this.loyaltyProvider = loyaltyProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
    }

    @Override
    public final Object get() {

        // Arguments follow DalviZoViewModel's constructor order: app, analytics, repository
        // holder, preferences, account repository.
        return new DalviZoViewModel(
                appProvider.get(),
                networkProvider.get(),
                (DalviZoRepositoryHolder) dalviZoApiProvider.get(),
                loyaltyProvider.get(),
                accountRepositoryProvider.get());
    }
}
