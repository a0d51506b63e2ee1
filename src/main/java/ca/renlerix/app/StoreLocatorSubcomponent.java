/*
 * Injects a StoreLocatorFragment with a StoreLocatorViewModelProvider that the constructor
 * assembles from a graph of use-case factories. Three intermediates are built once and each is
 * shared by several consumers: the store-repository SingleSourceUseCaseFactory, the
 * RewardsProvider over session cookies, and the location-repository
 * SingleDependencyUseCaseFactory. inject publishes the provider under StoreLocatorViewModel and
 * fills the remaining fields from the component.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.flyers.domain.usecase.ComplexUseCaseFactory;
import ca.renlerix.retail.flyers.domain.usecase.CombinedUseCaseFactory;
import ca.renlerix.retail.flyers.domain.usecase.PairUseCaseFactory;
import ca.renlerix.retail.flyers.domain.usecase.SingleDependencyUseCaseFactory;
import ca.renlerix.retail.flyers.domain.usecase.SingleSourceUseCaseFactory;
import ca.renlerix.retail.flyers.store_locator.StoreLocatorFragment;
import ca.renlerix.retail.flyers.store_locator.StoreLocatorViewModel;
import ca.renlerix.retail.flyers.store_locator.StoreLocatorViewModelProvider;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;

import app.mapping.RewardsProvider;
import app.connectivity.InjectorFactory;

@Instrumented
public final class StoreLocatorSubcomponent implements AndroidInjector {

    public final TriangleAppComponent component;

    public StoreLocatorSubcomponent(TriangleAppComponent component) {
        this.component = component;
        // Kept in a local because it goes both to the view-model provider directly and into
        // CombinedUseCaseFactory, so both receive the same instance.
        SingleSourceUseCaseFactory singleSourceUseCaseFactory = new SingleSourceUseCaseFactory(component.storeRepository);
        // One instance, shared by PairUseCaseFactory and ComplexUseCaseFactory.
        RewardsProvider rewardsProvider = new RewardsProvider(component.sessionCookiesProvider);
        // Passed straight to the view-model provider and also wrapped by ComplexUseCaseFactory,
        // again as a single shared instance.
        SingleDependencyUseCaseFactory singleDependencyUseCaseFactory = new SingleDependencyUseCaseFactory(component.locationRepository);
        this.storeLocatorBinding = new StoreLocatorViewModelProvider(singleSourceUseCaseFactory,
                new PairUseCaseFactory(rewardsProvider, component.clockProvider),
                new CombinedUseCaseFactory(component.locationServiceProvider, singleSourceUseCaseFactory),
                singleDependencyUseCaseFactory,
                new ComplexUseCaseFactory(singleDependencyUseCaseFactory, component.storeRepository, rewardsProvider, component.configProvider, component.clockProvider),
                component.clockProvider, component.configProvider, component.interceptorProvider);
    }

    public final StoreLocatorViewModelProvider storeLocatorBinding;

    @Override
    public final void inject(Object arg) {
        StoreLocatorFragment storeLocatorFragment = (StoreLocatorFragment) arg;
        storeLocatorFragment.androidInjector = component.createInjectorMap();
        // The raw Map cast erases singletonMap's inferred generic types before the map reaches
        // InjectorFactory.
        storeLocatorFragment.viewModelFactory = new InjectorFactory((java.util.Map) Collections.singletonMap(StoreLocatorViewModel.class, storeLocatorBinding));
        storeLocatorFragment.analyticsEventBus = component.configProvider.get();
        storeLocatorFragment.childFragmentInjector = component.createInjectorMap();
    }

}
