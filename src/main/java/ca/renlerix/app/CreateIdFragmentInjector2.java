/*
 * Wires CreateIdFragment's injected fields. The constructor builds one GalmeTixViewModel_Factory
 * from six component-derived providers, one of them a fresh CryptoManagerProvider over the
 * application context provider. inject then reuses that factory for every fragment it fills. The
 * object is cast before any field is assigned, so a wrong type throws and nothing is set.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import app.biometric.CryptoManagerProvider;
import ca.renlerix.retail.authorization.registration.create_id.CreateIdFragment;
import galmetix.GalmeTixViewModel;
import galmetix.GalmeTixViewModel_Factory;
import app.connectivity.InjectorFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Injects a CreateIdFragment with a factory that only knows GalmeTixViewModel.
 */
@Instrumented
public final class CreateIdFragmentInjector2 implements AndroidInjector {

    public final TriangleAppComponent component;

    public final GalmeTixViewModel_Factory module;

    public CreateIdFragmentInjector2(TriangleAppComponent triangleAppComponent) {
        component = triangleAppComponent;
        // userPreferencesProvider is passed as a raw Provider. The CryptoManagerProvider is
        // created per injector, not taken from the component.
        module = new GalmeTixViewModel_Factory(component.interceptorProvider, component.storeRepositoryProvider, component.configProvider, component.sharedPrefsProvider,
                new CryptoManagerProvider(component.applicationContextProvider), (Provider) component.userPreferencesProvider);
    }

    @Override
    public void inject(Object obj) {
        CreateIdFragment createIdFragment = (CreateIdFragment) obj;
        createIdFragment.androidInjector = component.createInjectorMap();
        createIdFragment.viewModelFactory = new InjectorFactory((Map) Collections.singletonMap(GalmeTixViewModel.class,
                module));
        createIdFragment.analyticsEventBus = component.configProvider.get();
        createIdFragment.childFragmentInjector = component.createInjectorMap();
    }
}
