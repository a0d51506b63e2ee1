/*
 * Fills the fields of a FilterFragment from a TriangleAppComponent. The constructor builds one
 * OffersViewModelFactory from the interceptor and config providers. Each inject call reuses it
 * inside a new single-entry map keyed by OffersFilterViewModel and a new InjectorFactory.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import app.connectivity.InjectorFactory;
import app.offers.filter.OffersFilterViewModel;
import app.offers.filter.OffersViewModelFactory;
import ca.renlerix.retail.loyalty.offers.v3.filter.FilterFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

@Instrumented
public final class FilterFragmentInjector implements AndroidInjector {
    public final TriangleAppComponent component;
    public final OffersViewModelFactory viewModelProvider;

    public FilterFragmentInjector(TriangleAppComponent component) {
        this.component = component;
        this.viewModelProvider = new OffersViewModelFactory(component.interceptorProvider, component.configProvider);
    }

    @Override
    public final void inject(Object instance) {
        // Throws ClassCastException for any instance that is not a FilterFragment.
        final FilterFragment target = (FilterFragment) instance;
        final TriangleAppComponent component = this.component;
        target.androidInjector = component.createInjectorMap();
        Map map = Collections.singletonMap(OffersFilterViewModel.class, viewModelProvider);
        target.viewModelFactory = new InjectorFactory(map);
        // The same configProvider that feeds the view-model factory also supplies
        // analyticsEventBus here.
        target.analyticsEventBus = component.configProvider.get();
        target.childFragmentInjector = component.createInjectorMap();
    }
}
