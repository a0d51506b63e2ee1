/*
 * Fills the dependency fields of the benefits detail fragment it casts to. One
 * ConnectivityViewModelFactory, built in the constructor from the interceptor provider, is wrapped
 * for each injection in a new InjectorFactory keyed by ConnectivityViewModel.class. The account
 * learn-more and scan-card injectors use the same wiring.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.benefits.external_benefits.PetroCanadaBenefitsDetailFragment;
import app.connectivity.ConnectivityViewModel;
import app.connectivity.ConnectivityViewModelFactory;
import app.connectivity.InjectorFactory;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;

/**
 * A dependency injector for PetroCanadaBenefitsDetailFragment
 */
@Instrumented
public final class PetroCanadaBenefitsDetailFragmentInjector implements AndroidInjector {
    public final TriangleAppComponent component;
    public final ConnectivityViewModelFactory memberInjector;

    public PetroCanadaBenefitsDetailFragmentInjector(TriangleAppComponent component) {
        this.component = component;
        memberInjector = new ConnectivityViewModelFactory(component.interceptorProvider);
    }

    @Override
    public void inject(Object instance) {
        // Passing any other type throws ClassCastException before a field is set.
        PetroCanadaBenefitsDetailFragment f = (PetroCanadaBenefitsDetailFragment) instance;
        f.androidInjector = component.createInjectorMap();
        f.viewModelFactory = new InjectorFactory(Collections.singletonMap(ConnectivityViewModel.class, memberInjector));
        f.analyticsEventBus = component.configProvider.get();
        f.childFragmentInjector = component.createInjectorMap();

    }
}
