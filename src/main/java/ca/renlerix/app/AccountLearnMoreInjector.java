/*
 * Fills the dependency fields of an AccountLearnMoreFragment from a TriangleAppComponent. The
 * constructor builds one ConnectivityViewModelFactory from the component's interceptorProvider.
 * inject reuses that factory for every fragment it handles, wrapping it each time in a new
 * InjectorFactory keyed by ConnectivityViewModel.class.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.account.learnmore.AccountLearnMoreFragment;
import app.connectivity.ConnectivityViewModel;
import app.connectivity.ConnectivityViewModelFactory;
import app.connectivity.InjectorFactory;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;

@Instrumented
public final class AccountLearnMoreInjector implements AndroidInjector {
    public final TriangleAppComponent component;
    public final ConnectivityViewModelFactory memberInjector;

    public AccountLearnMoreInjector(TriangleAppComponent component) {
        this.component = component;
        memberInjector = new ConnectivityViewModelFactory(component.interceptorProvider);
    }

    @Override
    public void inject(Object instance) {
        // The cast throws ClassCastException for any other type, before any field is set.
        AccountLearnMoreFragment f = (AccountLearnMoreFragment) instance;
        // androidInjector and childFragmentInjector each get the result of their own
        // createInjectorMap call.
        f.androidInjector = component.createInjectorMap();
        f.viewModelFactory = new InjectorFactory(Collections.singletonMap(ConnectivityViewModel.class, memberInjector));
        f.analyticsEventBus = component.configProvider.get();
        f.childFragmentInjector = component.createInjectorMap();
    }
}
