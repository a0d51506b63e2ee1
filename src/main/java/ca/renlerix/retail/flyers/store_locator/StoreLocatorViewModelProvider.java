/*
 * Dagger factory that builds a new StoreLocatorViewModel on every get call. It holds five use-case
 * factories and three javax.inject providers and pulls one value from each. It adds the
 * StoreMapper singleton and passes all nine values to the view model constructor in a fixed
 * positional order, so the argument order must match the constructor.
 */
package ca.renlerix.retail.flyers.store_locator;

import app.mapping.StoreMapper;
import app.prefs.AppPreferences;

import analytics2.AnalyticsEventBus;

import ca.renlerix.retail.flyers.domain.usecase.CombinedUseCaseFactory;
import ca.renlerix.retail.flyers.domain.usecase.ComplexUseCaseFactory;
import ca.renlerix.retail.flyers.domain.usecase.GetAllStoresByAddressUseCase;
import ca.renlerix.retail.flyers.domain.usecase.GetAllStoresByLatLngUseCase;
import ca.renlerix.retail.flyers.domain.usecase.GetLocationUseCase;
import ca.renlerix.retail.flyers.domain.usecase.GetStoreUseCase;
import ca.renlerix.retail.flyers.domain.usecase.PairUseCaseFactory;
import ca.renlerix.retail.flyers.domain.usecase.SingleDependencyUseCaseFactory;
import ca.renlerix.retail.flyers.domain.usecase.SingleSourceUseCaseFactory;
import ca.renlerix.retail.flyers.domain.usecase.StoreDependencies;

import com.newrelic.agent.android.instrumentation.Instrumented;

import net.dralafen.NetworkLiveData;

@Instrumented
public final class StoreLocatorViewModelProvider implements dagger.internal.Factory {

    /**
     * Yields the GetAllStoresByLatLngUseCase, which becomes the first constructor argument.
     */
    public final SingleSourceUseCaseFactory searchStoresUseCase;

    /**
     * Yields the StoreDependencies, which becomes the second constructor argument.
     */
    public final PairUseCaseFactory storeDetailsUseCase;

    /**
     * Yields the GetAllStoresByAddressUseCase, which becomes the third constructor argument.
     */
    public final CombinedUseCaseFactory favoriteStoresUseCase;

    /**
     * Yields the GetLocationUseCase, which becomes the fourth constructor argument.
     */
    public final SingleDependencyUseCaseFactory locationUseCase;

    /**
     * Yields the GetStoreUseCase, which becomes the fifth argument, just before the mapper.
     */
    public final ComplexUseCaseFactory settingsUseCase;

    /**
     * Supplies the AppPreferences, passed seventh, right after the StoreMapper.
     */
    public final javax.inject.Provider<AppPreferences> analyticsTrackerProvider;

    /**
     * Supplies the AnalyticsEventBus, passed eighth.
     */
    public final javax.inject.Provider<AnalyticsEventBus> appTrackerProvider;

    /**
     * Supplies the NetworkLiveData, passed as the ninth and last argument.
     */
    public final javax.inject.Provider<NetworkLiveData> connectivityProvider;

    public StoreLocatorViewModelProvider(SingleSourceUseCaseFactory searchStoresUseCase, PairUseCaseFactory storeDetailsUseCase, CombinedUseCaseFactory favoriteStoresUseCase, SingleDependencyUseCaseFactory locationUseCase, ComplexUseCaseFactory settingsUseCase, javax.inject.Provider analyticsTrackerProvider, javax.inject.Provider appTrackerProvider, javax.inject.Provider connectivityProvider) {
        this.searchStoresUseCase = searchStoresUseCase;
        this.storeDetailsUseCase = storeDetailsUseCase;
        this.favoriteStoresUseCase = favoriteStoresUseCase;
        this.locationUseCase = locationUseCase;
        this.settingsUseCase = settingsUseCase;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.appTrackerProvider = appTrackerProvider;
        this.connectivityProvider = connectivityProvider;
    }

    @Override
    public final Object get() {
        // Each factory result is cast to a concrete type. A factory returning another type throws
        // ClassCastException here, before the view model is built.
        GetAllStoresByLatLngUseCase getAllStoresByLatLngUseCase = (GetAllStoresByLatLngUseCase) this.searchStoresUseCase.get();
        StoreDependencies storeDependencies = (StoreDependencies) this.storeDetailsUseCase.get();
        GetAllStoresByAddressUseCase getAllStoresByAddressUseCase = (GetAllStoresByAddressUseCase) this.favoriteStoresUseCase.get();
        GetLocationUseCase getLocationUseCase = (GetLocationUseCase) this.locationUseCase.get();
        GetStoreUseCase getStoreUseCase = (GetStoreUseCase) this.settingsUseCase.get();
        StoreMapper storeMapper = StoreMapper.INSTANCE;
        AppPreferences analyticsTracker = this.analyticsTrackerProvider.get();
        AnalyticsEventBus appPrefs = this.appTrackerProvider.get();
        NetworkLiveData appTracker = this.connectivityProvider.get();
        return new StoreLocatorViewModel(getAllStoresByLatLngUseCase, storeDependencies, getAllStoresByAddressUseCase, getLocationUseCase, getStoreUseCase, storeMapper, analyticsTracker, appPrefs, appTracker);
    }
}
