/*
 * Fills the fields of a BenefitsFragment from a TriangleAppComponent. The constructor builds a
 * single BenefitsViewModelProvider from the interceptor, user-preferences and config providers.
 * Each inject call reuses it inside a fresh one-entry map and a new InjectorFactory.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import app.benefits.BenefitsViewModel;
import app.benefits.BenefitsViewModelProvider;
import app.connectivity.InjectorFactory;
import ca.renlerix.retail.benefits.BenefitsFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

@Instrumented
public final class BenefitsInjector implements AndroidInjector {
    public final TriangleAppComponent component;
    public final BenefitsViewModelProvider viewModelProvider;

    public BenefitsInjector(TriangleAppComponent component) {
        this.component = component;
        this.viewModelProvider = new BenefitsViewModelProvider(component.interceptorProvider, component.userPreferencesProvider, component.configProvider);
    }

    @Override
    public final void inject(Object instance) {
        // Throws ClassCastException unless the instance is a BenefitsFragment.
        final BenefitsFragment target = (BenefitsFragment) instance;
        final TriangleAppComponent component = this.component;
        target.androidInjector = component.createInjectorMap();
        Map map = Collections.singletonMap(BenefitsViewModel.class, viewModelProvider);
        target.viewModelFactory = new InjectorFactory(map);
        target.analyticsEventBus = component.configProvider.get();
        target.childFragmentInjector = component.createInjectorMap();
        // Beyond the steps shared with BenefitsDetailInjector, cttUserSettings is set from the
        // component's clockProvider.
        target.cttUserSettings = component.clockProvider.get();
    }
}
