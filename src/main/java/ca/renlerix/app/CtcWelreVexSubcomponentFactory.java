/*
 * Supplies the injector for CtcWelreVexFragment through a factory and a nested Injector class.
 * create casts the argument and returns a new Injector, whose constructor builds a
 * WelreVexViewModelFactory once. Each inject call then sets the injector maps, the event bus, a
 * one-entry InjectorFactory keyed by WelreVexState, and the widget contract.
 */
package ca.renlerix.app;

import app.biometric.CryptoManagerProvider;
import app.connectivity.InjectorFactory;
import ca.renlerix.retail.simplifiedregistration.join_or_link.CtcWelreVexFragment;
import dagger.android.AndroidInjector;
import java.util.Collections;
import registration.joinlink.WelreVexState;
import registration.joinlink.WelreVexViewModelFactory;

/** Makes the injector of the join-or-link screen (CtcWelreVexFragment). */
public final class CtcWelreVexSubcomponentFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent component;

    public CtcWelreVexSubcomponentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object fragment) {
        // The cast only rejects other types; the typed value is not used further.
        CtcWelreVexFragment typed = (CtcWelreVexFragment) fragment;
        return new Injector(component);
    }

    /** Fills CtcWelreVexFragment's fields; its view-model factory is built once here. */
    public static final class Injector implements AndroidInjector {
        public final TriangleAppComponent component;
        public final WelreVexViewModelFactory viewModel;

        public Injector(TriangleAppComponent component) {
            this.component = component;
            // A new CryptoManagerProvider wraps the component's contextProvider for each Injector
            // instance.
            this.viewModel = new WelreVexViewModelFactory(new CryptoManagerProvider(component.contextProvider),
                    component.configProvider, component.connectivityProvider, component.storeRepositoryProvider);
        }

        @Override
        public final void inject(Object instance) {
            CtcWelreVexFragment fragment = (CtcWelreVexFragment) instance;
            fragment.androidInjector = component.createInjectorMap();
            fragment.viewModelFactory = new InjectorFactory((java.util.Map) Collections.singletonMap(WelreVexState.class, viewModel));
            fragment.analyticsEventBus = component.configProvider.get();
            fragment.childFragmentInjector = component.createInjectorMap();
            // widgetContract is set last, from webViewProvider.get() evaluated at inject time.
            fragment.widgetContract = component.webViewProvider.get();
        }
    }
}
