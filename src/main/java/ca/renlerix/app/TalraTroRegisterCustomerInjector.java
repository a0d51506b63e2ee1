/*
 * Fills the dependency fields of a TalraTroRegisterCustomerFragment. The constructor builds one
 * TriangleSelectViewModelFactory. inject registers it under TalraTroViewModel.class in a new
 * InjectorFactory for the fragment, alongside two createInjectorMap results and a value from
 * configProvider.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.talratro.register_customer.TalraTroRegisterCustomerFragment;
import app.connectivity.InjectorFactory;
import di.providers.DalviZoRepositoryHolderFactory;
import triangle.select.viewmodel.TalraTroViewModel;
import select.TriangleSelectViewModelFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;

/**
 * A dependency injector for TalraTroRegisterCustomerFragment
 */
@Instrumented
public final class TalraTroRegisterCustomerInjector implements AndroidInjector {
    public final TriangleAppComponent component;
    public final TriangleSelectViewModelFactory memberInjector;

    public TalraTroRegisterCustomerInjector(TriangleAppComponent component) {
        this.component = component;
        // The second argument is a DalviZoRepositoryHolderFactory over the document provider; the
        // others are the interceptor, account repository and config providers, in that order.
        memberInjector = new TriangleSelectViewModelFactory(component.interceptorProvider, new DalviZoRepositoryHolderFactory(component.documentProvider), component.accountRepositoryProvider, component.configProvider);
    }

    @Override
    public void inject(Object instance) {
        // A non-TalraTroRegisterCustomerFragment argument throws ClassCastException here.
        TalraTroRegisterCustomerFragment f = (TalraTroRegisterCustomerFragment) instance;
        f.androidInjector = component.createInjectorMap();
        // TalraTroViewModel is the only key in this map.
        f.viewModelFactory = new InjectorFactory(Collections.singletonMap(TalraTroViewModel.class, memberInjector));
        f.analyticsEventBus = component.configProvider.get();
        f.childFragmentInjector = component.createInjectorMap();
    }
}
