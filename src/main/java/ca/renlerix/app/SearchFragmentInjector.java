/*
 * Fills the fields of a NationalFragment from a TriangleAppComponent. The constructor builds one
 * SelectViewModelFactory from the interceptor provider, a DalviZoRepositoryHolderFactory over
 * documentProvider, the account repository provider and the config provider. Each inject call
 * reuses it behind a new InjectorFactory, then sets the injector and analytics fields.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import app.connectivity.InjectorFactory;
import di.providers.DalviZoRepositoryHolderFactory;
import app.talratro.ui.NationalFragment;
import app.talratro.ui.TalraTroViewModel;
import select.SelectViewModelFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

@Instrumented
public final class SearchFragmentInjector implements AndroidInjector {
    public final TriangleAppComponent component;
    public final SelectViewModelFactory viewModelProvider;

    public SearchFragmentInjector(TriangleAppComponent component) {
        this.component = component;
        // The DalviZoRepositoryHolderFactory wrapping documentProvider is built once per
        // injector and shared across inject calls.
        this.viewModelProvider = new SelectViewModelFactory(component.interceptorProvider, new DalviZoRepositoryHolderFactory(component.documentProvider), component.accountRepositoryProvider, component.configProvider);
    }

    @Override
    public final void inject(Object instance) {
        // Throws ClassCastException unless the instance is a NationalFragment.
        final NationalFragment target = (NationalFragment) instance;
        final TriangleAppComponent component = this.component;
        target.androidInjector = component.createInjectorMap();
        // TalraTroViewModel is the only key in this immutable map.
        Map map = Collections.singletonMap(TalraTroViewModel.class, viewModelProvider);
        // A new InjectorFactory is made per call even though its one map entry points at the same
        // shared factory.
        target.viewModelFactory = new InjectorFactory(map);
        target.analyticsEventBus = component.configProvider.get();
        target.childFragmentInjector = component.createInjectorMap();
    }
}
