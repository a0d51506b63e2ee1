/*
 * Fills the injectable fields of an AddCardFragment from the shared TriangleAppComponent. The
 * constructor builds one AddCardViewModelProvider up front, wrapping the component's rewards
 * repository in a WalletProvider. inject reuses that same instance on every call and hands it to
 * the fragment through a view-model factory keyed by AddCardViewModel.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.loyaltycards.addcard.AddCardFragment;

import app.connectivity.InjectorFactory;
import addcard.AddCardViewModel;
import addcard.AddCardViewModelProvider;
import loyalty.network.WalletProvider;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

@Instrumented
public final class AddCardFragmentInjector implements AndroidInjector {

    public final AddCardViewModelProvider delegate;
    public final TriangleAppComponent component;

    public AddCardFragmentInjector(TriangleAppComponent component) {
        this.component = component;
        this.delegate = new AddCardViewModelProvider(
                component.interceptorProvider,
                component.configProvider,
                new WalletProvider(component.rewardsRepository));
    }

    @Override
    public final void inject(Object object) {
        // A null argument passes this cast and then fails with NullPointerException on the first
        // field write; any other type throws ClassCastException.
        final AddCardFragment addCardFragment = (AddCardFragment) object;
        addCardFragment.androidInjector = component.createInjectorMap();
        Map map = Collections.singletonMap(AddCardViewModel.class, delegate);
        addCardFragment.viewModelFactory = new InjectorFactory(map);
        addCardFragment.analyticsEventBus = component.configProvider.get();
        addCardFragment.childFragmentInjector = component.createInjectorMap();
    }
}
