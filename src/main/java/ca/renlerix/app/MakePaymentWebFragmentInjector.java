/*
 * Injects BaseNavFragment objects with a MakePaymentViewModel factory. One
 * MakePaymentPresenterProvider, built in the constructor from the interceptor, config and payment
 * providers, backs every inject call through a fresh single-entry InjectorFactory.
 * analyticsEventBus is read from configProvider.get() at inject time, and the two injector fields
 * each take a separate createInjectorMap result.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import app.ui.base.BaseNavFragment;
import app.makepayment.MakePaymentPresenterProvider;
import app.makepayment.MakePaymentViewModel;
import app.connectivity.InjectorFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;

@Instrumented
public final class MakePaymentWebFragmentInjector implements AndroidInjector {

    public final TriangleAppComponent component;

    public final MakePaymentPresenterProvider module;

    public MakePaymentWebFragmentInjector(TriangleAppComponent triangleAppComponent) {
        component = triangleAppComponent;
        // Created once here, so fragments injected by the same injector share this provider.
        module = new MakePaymentPresenterProvider(triangleAppComponent.interceptorProvider, component.configProvider, component.paymentProvider);
    }

    @Override
    public void inject(Object obj) {
        // Serves both payment screens on MakePaymentViewModel (the options and the terms page). Fails with
        // ClassCastException, leaving every field unset, if obj is no BaseNavFragment.
        BaseNavFragment makePaymentWebFragment = (BaseNavFragment) obj;
        makePaymentWebFragment.androidInjector = component.createInjectorMap();
        makePaymentWebFragment.viewModelFactory = new InjectorFactory(Collections.singletonMap(MakePaymentViewModel.class,
                module));
        makePaymentWebFragment.analyticsEventBus = component.configProvider.get();
        makePaymentWebFragment.childFragmentInjector = component.createInjectorMap();
    }
}
