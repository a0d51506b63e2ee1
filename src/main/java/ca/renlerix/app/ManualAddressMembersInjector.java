/*
 * Injects ManualAddressFragment fields and creates one AddressModelProvider per injector from the
 * interceptor and config providers. Each inject() call sets the injector maps, a factory that maps
 * only AddressViewModel, and the analytics bus.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import address.AddressModelProvider;
import address.AddressViewModel;
import ca.renlerix.bank.postal.address.manual_address.ManualAddressFragment;
import java.util.Collections;
import app.connectivity.InjectorFactory;

/**
 * Maps the members of ManualAddressFragment to the AddressViewModel
 */
public final class ManualAddressMembersInjector implements AndroidInjector {

    public final AddressModelProvider viewModelProvider;
    public final TriangleAppComponent component;

    public ManualAddressMembersInjector(TriangleAppComponent component) {
        this.component = component;
        this.viewModelProvider = new AddressModelProvider(component.interceptorProvider, component.configProvider);
    }

    @Override
    public void inject(Object instance) {
        // Casts without checking, so passing another type throws ClassCastException.
        ManualAddressFragment fragment = (ManualAddressFragment) instance;

        fragment.androidInjector = component.createInjectorMap();
        // The cast to Provider<?> sets the map's value type, so the single AddressViewModel entry
        // fits the map that InjectorFactory receives.
        fragment.viewModelFactory = new InjectorFactory(Collections.singletonMap(AddressViewModel.class, (javax.inject.Provider<?>) viewModelProvider));
        fragment.analyticsEventBus = component.configProvider.get();
        fragment.childFragmentInjector = component.createInjectorMap();
    }
}
