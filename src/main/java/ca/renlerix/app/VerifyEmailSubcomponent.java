/*
 * Injects a VerifyEmailFragment. A VerifyEmailPresenterProvider, built once from the interceptor,
 * store-repository and config providers, is placed under VerifyEmailViewModel in a single-entry
 * map for InjectorFactory. inject also sets the analytics bus, both injector maps and
 * widgetContract from the component.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.simplifiedregistration.verify_email.VerifyEmailFragment;
import ca.renlerix.retail.simplifiedregistration.verify_email.VerifyEmailPresenterProvider;
import ca.renlerix.retail.simplifiedregistration.verify_email.VerifyEmailViewModel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;

import app.connectivity.InjectorFactory;

@Instrumented
public final class VerifyEmailSubcomponent implements AndroidInjector {

    public final TriangleAppComponent component;

    public VerifyEmailSubcomponent(TriangleAppComponent component) {
        this.component = component;
        this.verifyEmailBinding = new VerifyEmailPresenterProvider(component.interceptorProvider, component.storeRepositoryProvider, component.configProvider);
    }

    public final VerifyEmailPresenterProvider verifyEmailBinding;

    @Override
    public final void inject(Object arg) {
        // A non-VerifyEmailFragment argument throws ClassCastException here, before any field is
        // set.
        VerifyEmailFragment verifyEmailFragment = (VerifyEmailFragment) arg;
        verifyEmailFragment.androidInjector = component.createInjectorMap();
        // The explicit type witness makes singletonMap return Map<Class<?>, Provider<?>> instead
        // of narrower inferred types. It compiles only because verifyEmailBinding is assignable to
        // javax.inject Provider.
        verifyEmailFragment.viewModelFactory = new InjectorFactory(Collections.<Class<?>, javax.inject.Provider<?>>singletonMap(VerifyEmailViewModel.class, verifyEmailBinding));
        verifyEmailFragment.analyticsEventBus = component.configProvider.get();
        verifyEmailFragment.childFragmentInjector = component.createInjectorMap();
        verifyEmailFragment.widgetContract = component.webViewProvider.get();
    }
}
