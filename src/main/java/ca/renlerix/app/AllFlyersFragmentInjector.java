/*
 * Fills the injectable fields of an AllFlyersFragment. The constructor assembles the use-case
 * chain once: a SingleDependencyUseCaseFactory over the location repository feeds a
 * ComplexUseCaseFactory, together with store, rewards, config and clock sources, and that feeds
 * FlyerPageUseCaseFactory. The result goes into the AllFlyersViewModelFactory kept as delegate.
 * Each inject call then wires that shared delegate, plus objects made for that call, into the
 * fragment.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.flyers.all_flyers.AllFlyersFragment;
import ca.renlerix.retail.flyers.all_flyers.AllFlyersViewModel;
import ca.renlerix.retail.flyers.all_flyers.AllFlyersViewModelFactory;
import ca.renlerix.retail.flyers.domain.usecase.ComplexUseCaseFactory;
import ca.renlerix.retail.flyers.domain.usecase.FlyerPageUseCaseFactory;
import ca.renlerix.retail.flyers.domain.usecase.SingleDependencyUseCaseFactory;

import app.connectivity.InjectorFactory;
import app.mapping.RewardsProvider;
import resources.ResourceFormatter;
import resources.ResourceHelper;
import resources.ResourceResolver;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

/**
 * Injects the dependencies of {@link AllFlyersFragment}.
 */
@Instrumented
public final class AllFlyersFragmentInjector implements AndroidInjector {

    public final AllFlyersViewModelFactory delegate;
    public final TriangleAppComponent component;

    public AllFlyersFragmentInjector(TriangleAppComponent component) {
        this.component = component;
        // clockProvider is passed twice, once to ComplexUseCaseFactory and once to
        // FlyerPageUseCaseFactory, so both levels receive the same provider object.
        this.delegate = new AllFlyersViewModelFactory(
                component.interceptorProvider,
                new FlyerPageUseCaseFactory(
                        new ComplexUseCaseFactory(
                                new SingleDependencyUseCaseFactory(
                                        component.locationRepository),
                                component.storeRepository,
                                new RewardsProvider(component.sessionCookiesProvider),
                                component.configProvider,
                                component.clockProvider),
                        component.clockProvider, component.pushTokenProvider));
    }

    @Override
    public final void inject(Object object) {
        AllFlyersFragment allFlyersFragment = (AllFlyersFragment) object;
        allFlyersFragment.androidInjector = component.createInjectorMap();
        Map map = Collections.singletonMap(AllFlyersViewModel.class, delegate);
        allFlyersFragment.viewModelFactory = new InjectorFactory(map);
        allFlyersFragment.analyticsEventBus = component.configProvider.get();
        allFlyersFragment.childFragmentInjector = component.createInjectorMap();
        // Unlike the other fields, flyerMapper is built here rather than taken from the component,
        // so each inject call gets its own ResourceHelper with a new formatter and resolver.
        allFlyersFragment.flyerMapper = new ResourceHelper(new ResourceFormatter(), new ResourceResolver());
    }
}
