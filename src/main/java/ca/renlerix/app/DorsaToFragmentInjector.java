/*
 * Fills a DorsaToFragment's fields. The constructor builds one DorsaToDependenciesFactory from the
 * interceptor and config providers. Each inject call maps ConnectivityViewModel to that factory in
 * a fresh InjectorFactory and sets the injector maps and the event bus.
 */
package ca.renlerix.app;

import app.connectivity.InjectorFactory;
import app.dorsato.ConnectivityViewModel;
import app.dorsato.DorsaToDependenciesFactory;

import ca.renlerix.retail.bank.card.transactions.equal_payment.DorsaToFragment;

import dagger.android.AndroidInjector;

import java.util.Collections;
import java.util.Map;

/** Members injector for DorsaToFragment: its view model comes from DorsaToDependenciesFactory. */
public final class DorsaToFragmentInjector implements AndroidInjector {
    public final TriangleAppComponent component;
    public final DorsaToDependenciesFactory dependencies;

    public DorsaToFragmentInjector(TriangleAppComponent component) {
        this.component = component;
        this.dependencies = new DorsaToDependenciesFactory(component.interceptorProvider, component.configProvider);
    }

    @Override
    public void inject(Object obj) {
        DorsaToFragment fragment = (DorsaToFragment) obj;
        fragment.androidInjector = component.createInjectorMap();
        // The raw Map type lets the shared factory be stored under the class key without a typed
        // cast.
        Map map = Collections.singletonMap(ConnectivityViewModel.class, dependencies);
        fragment.viewModelFactory = new InjectorFactory(map);
        fragment.analyticsEventBus = component.configProvider.get();
        fragment.childFragmentInjector = component.createInjectorMap();
    }
}
