/*
 * Creates a new FlyerDetailsViewModel on every get() call. The analytics bus, locale helper, store
 * repository, Firebase config holder, preferences, flyer repository and network state are all
 * pulled from their providers at that moment. Nothing is cached here, so whether instances are
 * shared depends on what each provider returns.
 */
package ca.renlerix.retail.flyers.flyer_details;

import com.newrelic.agent.android.instrumentation.Instrumented;

import analytics2.AnalyticsEventBus;

import app.estatement.view.LocaleHelper;

import app.prefs.AppPreferences;

import app.store.FirebaseConfigHolder;
import app.store.StoreRepository;

import ca.renlerix.retail.ecom.data.flyers.repository.FlyerOdpRepositoryImpl;
import ca.renlerix.retail.ecom.data.flyers.repository.FlyersRepositoryFactory;

import javax.inject.Provider;

import net.dralafen.NetworkLiveData;

@Instrumented
public final class FlyerDetailsViewModelFactory implements Provider {

    public final Provider<AnalyticsEventBus> analyticsEventBusProvider;

    public final Provider<LocaleHelper> localeHelperProvider;

    public final Provider<StoreRepository> storeRepositoryProvider;

    public final Provider<FirebaseConfigHolder> firebaseConfigHolderProvider;

    public final Provider<AppPreferences> appPreferencesProvider;

    public final FlyersRepositoryFactory flyersRepositoryFactory;

    public final Provider<NetworkLiveData> networkLiveDataProvider;

    /**
     * Six dependencies arrive as raw Providers and go into typed fields without a check. A
     * provider of the wrong type is detected only when get() passes its value on, as a
     * ClassCastException.
     */
    public FlyerDetailsViewModelFactory(Provider analyticsEventBusProvider, Provider localeHelperProvider, Provider storeRepositoryProvider, Provider firebaseConfigHolderProvider, Provider appPreferencesProvider, FlyersRepositoryFactory flyersRepositoryFactory, Provider networkLiveDataProvider) {
        this.analyticsEventBusProvider = analyticsEventBusProvider;
        this.localeHelperProvider = localeHelperProvider;
        this.storeRepositoryProvider = storeRepositoryProvider;
        this.firebaseConfigHolderProvider = firebaseConfigHolderProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.flyersRepositoryFactory = flyersRepositoryFactory;
        this.networkLiveDataProvider = networkLiveDataProvider;
    }

    @Override
    public final Object get() {
        // The repository factory's result is cast to FlyerOdpRepositoryImpl, so any other type
        // from FlyersRepositoryFactory.get() fails here. The argument order must follow the
        // FlyerDetailsViewModel constructor.
        return new FlyerDetailsViewModel(this.analyticsEventBusProvider.get(), this.localeHelperProvider.get(), this.storeRepositoryProvider.get(), this.firebaseConfigHolderProvider.get(), this.appPreferencesProvider.get(), (FlyerOdpRepositoryImpl) this.flyersRepositoryFactory.get(), this.networkLiveDataProvider.get());
    }
}
