/*
 * Fills the injectable fields of a LandingFragment. The constructor builds one
 * LandingViewModelProvider from the clock, config and interceptor providers, in that order. inject
 * hands that shared instance to the fragment through an InjectorFactory over a one-entry map keyed
 * by LandingViewModel.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.landing.LandingFragment;
import ca.renlerix.retail.landing.LandingViewModel;
import ca.renlerix.retail.landing.LandingViewModelProvider;

import app.connectivity.InjectorFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

@Instrumented
public final class LandingFragmentInjector implements AndroidInjector {

    public final LandingViewModelProvider delegate;
    public final TriangleAppComponent component;

    public LandingFragmentInjector(TriangleAppComponent component) {
        this.component = component;
        this.delegate = new LandingViewModelProvider(
                component.clockProvider,
                component.configProvider,
                component.interceptorProvider);
    }

    @Override
    public final void inject(Object object) {
        final LandingFragment landingFragment = (LandingFragment) object;
        landingFragment.androidInjector = component.createInjectorMap();
        // Collections.singletonMap returns an immutable map, so it holds exactly this one
        // view-model class and no entry can be added through this reference later.
        Map map = Collections.singletonMap(LandingViewModel.class, delegate);
        landingFragment.viewModelFactory = new InjectorFactory(map);
        landingFragment.analyticsEventBus = component.configProvider.get();
        landingFragment.childFragmentInjector = component.createInjectorMap();
    }
}
