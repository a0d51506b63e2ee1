/*
 * Fills the fields of a FindUsFragment from a TriangleAppComponent. Its
 * StoreLocationsViewModelFactory is built once from the interceptor provider alone. Each inject
 * call reuses it, wrapped in a fresh single-entry map keyed by StoreLocationsViewModel and a new
 * InjectorFactory.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import app.connectivity.InjectorFactory;
import account.findus.adapter.StoreLocationsViewModel;
import account.findus.adapter.StoreLocationsViewModelFactory;
import ca.renlerix.retail.account.find_us.FindUsFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

@Instrumented
public final class FindUsInjector implements AndroidInjector {
    public final TriangleAppComponent component;
    public final StoreLocationsViewModelFactory viewModelProvider;

    public FindUsInjector(TriangleAppComponent component) {
        this.component = component;
        this.viewModelProvider = new StoreLocationsViewModelFactory(component.interceptorProvider);
    }

    @Override
    public final void inject(Object instance) {
        // Throws ClassCastException unless the instance is a FindUsFragment.
        final FindUsFragment target = (FindUsFragment) instance;
        final TriangleAppComponent component = this.component;
        target.androidInjector = component.createInjectorMap();
        Map map = Collections.singletonMap(StoreLocationsViewModel.class, viewModelProvider);
        target.viewModelFactory = new InjectorFactory(map);
        target.analyticsEventBus = component.configProvider.get();
        // createInjectorMap is called a second time for the child injector rather than reusing the
        // first result.
        target.childFragmentInjector = component.createInjectorMap();
    }
}
