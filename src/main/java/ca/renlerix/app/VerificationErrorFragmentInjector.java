/*
 * Fills the injectable fields of a VerificationErrorFragment. A ConnectivityViewModelFactory
 * created once from the interceptor provider is the delegate. Each inject call registers it under
 * the app.connectivity ConnectivityViewModel class and sets the common injector, analytics and
 * child-injector fields from the component.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.authorization.resend_email_verification.email_error.VerificationErrorFragment;

import app.connectivity.ConnectivityViewModel;
import app.connectivity.ConnectivityViewModelFactory;
import app.connectivity.InjectorFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

/**
 * Injects the dependencies of {@link VerificationErrorFragment}.
 */
@Instrumented
public final class VerificationErrorFragmentInjector implements AndroidInjector {

    public final ConnectivityViewModelFactory delegate;
    public final TriangleAppComponent component;

    public VerificationErrorFragmentInjector(TriangleAppComponent component) {
        this.component = component;
        this.delegate = new ConnectivityViewModelFactory(
                component.interceptorProvider);
    }

    @Override
    public final void inject(Object object) {
        final VerificationErrorFragment verificationErrorFragment = (VerificationErrorFragment) object;
        verificationErrorFragment.androidInjector = component.createInjectorMap();
        // A new map and a new InjectorFactory are made on each call, but both wrap the same
        // delegate, so repeated injections share one ConnectivityViewModelFactory.
        Map map = Collections.singletonMap(ConnectivityViewModel.class, delegate);
        verificationErrorFragment.viewModelFactory = new InjectorFactory(map);
        verificationErrorFragment.analyticsEventBus = component.configProvider.get();
        verificationErrorFragment.childFragmentInjector = component.createInjectorMap();
    }
}
