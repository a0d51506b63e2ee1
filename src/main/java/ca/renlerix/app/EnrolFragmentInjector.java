/*
 * Fills an EnrolFragment's fields from the TriangleAppComponent. The constructor builds one
 * EnrolViewModelFactory, wrapping imageLoaderProvider in PaymentScreenProvider and ProviderFactory
 * and adding four more component providers. Inject reuses that factory as the sole value of the
 * InjectorFactory map, keyed by EnrolViewModel.
 */
package ca.renlerix.app;

import dagger.android.AndroidInjector;
import app.connectivity.InjectorFactory;
import app.estatement.EnrolViewModel;
import app.estatement.EnrolViewModelFactory;
import app.inject.PaymentScreenProvider;
import app.injection.ProviderFactory;
import ca.renlerix.retail.bank.estatement.enrol_estatement.EnrolFragment;

import java.util.Collections;
import java.util.Map;

/** Injects the dependencies of {@link EnrolFragment}: its view model factory, the event bus and the injector map. */
public final class EnrolFragmentInjector implements AndroidInjector {

    public final TriangleAppComponent component;

    public final EnrolViewModelFactory module;

    public EnrolFragmentInjector(TriangleAppComponent component) {
        this.component = component;
        module = new EnrolViewModelFactory(new ProviderFactory(new PaymentScreenProvider(component.imageLoaderProvider)),
                component.interceptorProvider, component.configProvider, component.benefitsProvider, component.userPreferencesProvider);
    }

    @Override
    public void inject(Object obj) {
        EnrolFragment fragment = (EnrolFragment) obj;
        fragment.androidInjector = component.createInjectorMap();
        fragment.viewModelFactory = new InjectorFactory((Map) Collections.singletonMap(EnrolViewModel.class, module));
        // analyticsEventBus receives configProvider.get() evaluated at inject time, not at
        // construction.
        fragment.analyticsEventBus = component.configProvider.get();
        fragment.childFragmentInjector = component.createInjectorMap();
    }
}
