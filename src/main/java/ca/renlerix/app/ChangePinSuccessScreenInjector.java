/*
 * Fills the injectable fields of a ChangePinSuccessScreen from the TriangleAppComponent. A
 * ConnectivityViewModelFactory built once from the interceptor provider serves as delegate. Every
 * inject call places it in a one-entry map keyed by the bank.pin ConnectivityViewModel class.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.employment_info.pin_change.ChangePinSuccessScreen;

import app.connectivity.InjectorFactory;
import bank.pin.ConnectivityViewModel;
import bank.pin.ConnectivityViewModelFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

/**
 * Injects the dependencies of {@link ChangePinSuccessScreen}.
 */
@Instrumented
public final class ChangePinSuccessScreenInjector implements AndroidInjector {

    public final ConnectivityViewModelFactory delegate;
    public final TriangleAppComponent component;

    public ChangePinSuccessScreenInjector(TriangleAppComponent component) {
        this.component = component;
        this.delegate = new ConnectivityViewModelFactory(
                component.interceptorProvider);
    }

    @Override
    public final void inject(Object object) {
        final ChangePinSuccessScreen changePinSuccessScreen = (ChangePinSuccessScreen) object;
        // createInjectorMap is called twice, here and for childFragmentInjector, so the two fields
        // receive the results of separate calls.
        changePinSuccessScreen.androidInjector = component.createInjectorMap();
        Map map = Collections.singletonMap(ConnectivityViewModel.class, delegate);
        changePinSuccessScreen.viewModelFactory = new InjectorFactory(map);
        changePinSuccessScreen.analyticsEventBus = component.configProvider.get();
        changePinSuccessScreen.childFragmentInjector = component.createInjectorMap();
    }
}
