/*
 * Fills the fields of a BenefitsDetailFragment from a TriangleAppComponent. The constructor builds
 * one BenefitsViewModelProvider from the component's interceptor, user-preferences and config
 * providers. Each inject call wraps that same provider in a new one-entry map keyed by
 * BenefitsViewModel, then in a new InjectorFactory.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import app.benefits.BenefitsDetailFragment;
import app.benefits.BenefitsViewModel;
import app.benefits.BenefitsViewModelProvider;
import app.connectivity.InjectorFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

@Instrumented
public final class BenefitsDetailInjector implements AndroidInjector {
    public final TriangleAppComponent component;
    public final BenefitsViewModelProvider viewModelProvider;

    public BenefitsDetailInjector(TriangleAppComponent component) {
        this.component = component;
        this.viewModelProvider = new BenefitsViewModelProvider(component.interceptorProvider, component.userPreferencesProvider, component.configProvider);
    }

    @Override
    public final void inject(Object instance) {
        // Throws ClassCastException for anything other than a BenefitsDetailFragment.
        final BenefitsDetailFragment target = (BenefitsDetailFragment) instance;
        final TriangleAppComponent component = this.component;
        target.androidInjector = component.createInjectorMap();
        Map map = Collections.singletonMap(BenefitsViewModel.class, viewModelProvider);
        target.viewModelFactory = new InjectorFactory(map);
        target.analyticsEventBus = component.configProvider.get();
        // A second, separate createInjectorMap call supplies the child injector.
        target.childFragmentInjector = component.createInjectorMap();
    }
}
