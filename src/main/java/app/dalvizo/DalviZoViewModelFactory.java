package app.dalvizo;

import analytics2.AnalyticsEventBus;
import ca.renlerix.retail.account.repository.AccountRepositoryImpl;
import mergecardapi.DalviZoDependencies;
import mergecardapi.DalviZoDependenciesProvider;
import app.prefs.AppPreferences;
import net.dralafen.NetworkLiveData;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Builds a new DalviZoViewModel on every get(). Each provider is asked for its value at that
 * moment, not when the factory is constructed.
 */
@Instrumented
public final class DalviZoViewModelFactory implements jk.b_2 {

    public final jk.e_2<NetworkLiveData> appProvider;

    /**
     * Holds the analytics provider despite its name; get() passes it as the AnalyticsEventBus
     * argument.
     */
    public final jk.e_2<AnalyticsEventBus> networkProvider;

    public final DalviZoDependenciesProvider dalviZoApiProvider;

    public final jk.e_2<AppPreferences> loyaltyProvider;

    public final jk.e_2<AccountRepositoryImpl> accountRepositoryProvider;

    public DalviZoViewModelFactory(jk.e_2 appProvider,
                                     jk.e_2 analyticsProvider,
                                     DalviZoDependenciesProvider dalviZoApiProvider,
                                     jk.e_2 loyaltyProvider,
                                     jk.e_2 accountRepositoryProvider) {
        this.appProvider = appProvider;
        this.networkProvider = analyticsProvider;
        this.dalviZoApiProvider = dalviZoApiProvider;
        this.loyaltyProvider = loyaltyProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
    }

    @Override
    public final Object get() {

        return new DalviZoViewModel(
                appProvider.get(),
                networkProvider.get(),
                (DalviZoDependencies) dalviZoApiProvider.get(),
                loyaltyProvider.get(),
                accountRepositoryProvider.get());
    }
}
