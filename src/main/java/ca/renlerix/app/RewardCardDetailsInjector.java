/*
 * Fills the fields of a RewardCardDetailsFragment from a TriangleAppComponent. The constructor
 * builds one ConnectivityViewModelFactory from the interceptor provider alone. Each inject call
 * reuses it, wrapped in a new single-entry map keyed by ConnectivityViewModel and a new
 * InjectorFactory.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import app.connectivity.ConnectivityViewModel;
import app.connectivity.ConnectivityViewModelFactory;
import app.connectivity.InjectorFactory;
import ca.renlerix.retail.loyalty.card_transactions.RewardCardDetailsFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

@Instrumented
public final class RewardCardDetailsInjector implements AndroidInjector {
    public final TriangleAppComponent component;
    public final ConnectivityViewModelFactory viewModelProvider;

    public RewardCardDetailsInjector(TriangleAppComponent component) {
        this.component = component;
        this.viewModelProvider = new ConnectivityViewModelFactory(component.interceptorProvider);
    }

    @Override
    public final void inject(Object instance) {
        // Throws ClassCastException for any instance that is not a RewardCardDetailsFragment.
        final RewardCardDetailsFragment target = (RewardCardDetailsFragment) instance;
        final TriangleAppComponent component = this.component;
        target.androidInjector = component.createInjectorMap();
        Map map = Collections.singletonMap(ConnectivityViewModel.class, viewModelProvider);
        target.viewModelFactory = new InjectorFactory(map);
        target.analyticsEventBus = component.configProvider.get();
        // A separate createInjectorMap call, not the one used for androidInjector, supplies the
        // child injector.
        target.childFragmentInjector = component.createInjectorMap();
    }
}
