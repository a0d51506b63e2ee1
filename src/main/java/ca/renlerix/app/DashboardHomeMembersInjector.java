/*
 * Builds the dependency graph for the dashboard home screen and injects a
 * TriangleDashBoardHomeFragment. The constructor builds the use-case and provider objects one
 * after another, each from component providers or from objects built before it, and ends in one
 * HomeViewModelFactory. Each inject() call hands the fragment that factory through an
 * InjectorFactory, fills its injector, analytics and settings fields from the component, and gives
 * it a fresh image loader.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import app.biometric.CryptoManagerProvider;
import app.connectivity.InjectorFactory;
import app.mapping.RewardsProvider;
import ca.renlerix.retail.ctt.v3.offers.offers_carousal.domain.CarouselDataFactory;
import ca.renlerix.retail.ctt.v3.offers.offers_carousal.domain.CarouselUseCaseFactory;
import ca.renlerix.retail.dashboard.dashboard.home.HomeViewModelFactory;
import ca.renlerix.retail.dashboard.dashboard.home.TriangleDashBoardHomeFragment;
import ca.renlerix.retail.dashboard.dashboard.home.TriangleDashBoardViewModel;
import ca.renlerix.retail.flyers.domain.usecase.ComplexUseCaseFactory;
import ca.renlerix.retail.flyers.domain.usecase.FlyerPageUseCaseFactory;
import ca.renlerix.retail.flyers.domain.usecase.SingleDependencyUseCaseFactory;
import data.store.factory.CartRepositoryFactory;
import resources.AddCardObserversProvider;
import resources.ResourceFormatter;
import resources.ResourceResolver;
import resources.ResourceHelper;
import javax.inject.Provider;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

@Instrumented
public final class DashboardHomeMembersInjector implements AndroidInjector {

    // fields
    public final TriangleAppComponent component;

    /**
     * Built once in the constructor and reused by every inject() call on this instance.
     */
    public final HomeViewModelFactory dashboardInjector;

    public DashboardHomeMembersInjector(TriangleAppComponent triangleAppComponent) {
        this.component = triangleAppComponent;
        // The application context provider feeds this crypto provider and is also passed straight
        // to HomeViewModelFactory below.
        CryptoManagerProvider cryptoManagerProvider = new CryptoManagerProvider(component.applicationContextProvider);
        AddCardObserversProvider addCardObserversProvider = new AddCardObserversProvider();
        // The raw Provider cast means the type parameter of locationRepository is not checked at
        // compile time.
        SingleDependencyUseCaseFactory singleDependencyUseCaseFactory = new SingleDependencyUseCaseFactory((Provider) component.locationRepository);
        // Built from session cookies; it is consumed only by ComplexUseCaseFactory on the next
        // line.
        RewardsProvider rewardsProvider = new RewardsProvider(component.sessionCookiesProvider);
        // Must come after the single-dependency factory and rewards provider, which it takes as
        // arguments; clockProvider also goes to FlyerPageUseCaseFactory and HomeViewModelFactory.
        ComplexUseCaseFactory complexUseCaseFactory = new ComplexUseCaseFactory(singleDependencyUseCaseFactory, component.storeRepository, rewardsProvider, component.configProvider, component.clockProvider);
        // Wraps complexUseCaseFactory, so the chain is single-dependency, then complex, then flyer
        // page.
        FlyerPageUseCaseFactory flyerPageUseCaseFactory = new FlyerPageUseCaseFactory(complexUseCaseFactory, component.clockProvider, component.pushTokenProvider);
        // offersRepository is shared by this factory and CarouselDataFactory below.
        CarouselUseCaseFactory carouselUseCaseFactory = new CarouselUseCaseFactory(component.offersRepository, component.userPreferencesProvider);
        CartRepositoryFactory cartRepositoryFactory = new CartRepositoryFactory();
        CarouselDataFactory carouselDataFactory = new CarouselDataFactory(component.offersRepository, component.configProvider);

        // Every local above is passed here, so none of them is used outside this factory.
        dashboardInjector = new HomeViewModelFactory(component.connectivityProvider, component.accountRepositoryProvider, component.configProvider,
                component.applicationContextProvider, component.clockProvider, cryptoManagerProvider, component.userPreferencesProvider, component.feedbackRepositoryProvider,
                component.deviceInfoProvider, addCardObserversProvider, flyerPageUseCaseFactory, carouselUseCaseFactory, cartRepositoryFactory, carouselDataFactory);
    }

    @Override
    public final void inject(Object object) {
        TriangleDashBoardHomeFragment fragment = (TriangleDashBoardHomeFragment) object;
        fragment.androidInjector = component.createInjectorMap();
        // The single map entry is keyed by TriangleDashBoardViewModel.class.
        fragment.viewModelFactory = new InjectorFactory((Map) Collections.singletonMap(TriangleDashBoardViewModel.class, dashboardInjector));
        fragment.analyticsEventBus = component.configProvider.get();
        fragment.childFragmentInjector = component.createInjectorMap();
        // The value comes from clockProvider.get() and is fetched anew on each injection.
        fragment.cttUserSettings = component.clockProvider.get();
        // A new ResourceHelper, with a new formatter and resolver, is built per injection and is
        // not shared between fragments.
        fragment.imageLoader = new ResourceHelper(new ResourceFormatter(), new ResourceResolver());

    }

}
