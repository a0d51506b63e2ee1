/*
 * Fills the fields of a PendingCardFragment from a TriangleAppComponent. Its
 * PendingCardViewModelProvider is built once from the interceptor and clock providers plus a
 * WalletProvider over the rewards repository. Each inject call then reuses it in a fresh
 * single-entry map keyed by PendingCardViewModel.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import app.connectivity.InjectorFactory;
import ca.renlerix.retail.loyaltycards.pending_card.PendingCardFragment;
import loyalty.network.WalletProvider;
import pendingcard.PendingCardViewModel;
import pendingcard.PendingCardViewModelProvider;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

@Instrumented
public final class PendingCardInjector implements AndroidInjector {
    public final TriangleAppComponent component;
    public final PendingCardViewModelProvider viewModelProvider;

    public PendingCardInjector(TriangleAppComponent component) {
        this.component = component;
        // The WalletProvider is created here, once per injector, so every inject call on this
        // injector shares it.
        this.viewModelProvider = new PendingCardViewModelProvider(component.interceptorProvider, component.clockProvider, new WalletProvider(component.rewardsRepository));
    }

    @Override
    public final void inject(Object instance) {
        // Throws ClassCastException unless given a PendingCardFragment.
        final PendingCardFragment target = (PendingCardFragment) instance;
        final TriangleAppComponent component = this.component;
        target.androidInjector = component.createInjectorMap();
        Map map = Collections.singletonMap(PendingCardViewModel.class, viewModelProvider);
        target.viewModelFactory = new InjectorFactory(map);
        target.analyticsEventBus = component.configProvider.get();
        target.childFragmentInjector = component.createInjectorMap();
    }
}
