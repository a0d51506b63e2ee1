/*
 * Fills the fields of a BankCardActivationSuccessFragment. The constructor builds one
 * ConnectivityViewModelFactory from the component's interceptor and config providers. Each inject
 * call wraps that factory in a new single-entry InjectorFactory keyed by ConnectivityViewModel,
 * and takes the remaining fields from the component.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.cardactivation.success.BankCardActivationSuccessFragment;
import app.connectivity.di.ConnectivityViewModel;
import app.connectivity.di.ConnectivityViewModelFactory;
import app.connectivity.InjectorFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

@Instrumented
public final class BankCardActivationSuccessFragmentInjector implements AndroidInjector {
    public final TriangleAppComponent component;

    public final ConnectivityViewModelFactory membersInjector;

    public BankCardActivationSuccessFragmentInjector(TriangleAppComponent component) {
        this.component = component;
        // Built once per injector, so every fragment this injector fills shares the same factory
        // instance.
        membersInjector = new ConnectivityViewModelFactory(component.interceptorProvider, component.configProvider);
    }

    @Override
    public final void inject(Object instance) {
        BankCardActivationSuccessFragment typedInstance = (BankCardActivationSuccessFragment) instance;
        // androidInjector and childFragmentInjector each get the result of their own
        // createInjectorMap call.
        typedInstance.androidInjector = component.createInjectorMap();
        Map map = Collections.singletonMap(ConnectivityViewModel.class, membersInjector);
        typedInstance.viewModelFactory = new InjectorFactory(map);
        typedInstance.analyticsEventBus = component.configProvider.get();
        typedInstance.childFragmentInjector = component.createInjectorMap();
    }
}
