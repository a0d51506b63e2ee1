/*
 * Injects a LinkCardFragment using a LinkCardViewModelProvider built once in the constructor. That
 * provider is made from the interceptor provider and a WalletProvider over the component's
 * rewardsRepository. inject puts it in a one-entry map keyed by LinkCardViewModel and wraps that
 * map in an InjectorFactory. It then sets the remaining fields, including widgetContract from
 * webViewProvider, from the component.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.simplifiedregistration.link_card.LinkCardFragment;
import ca.renlerix.retail.simplifiedregistration.link_card.LinkCardViewModel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;

import app.linkcard.listeners.LinkCardViewModelProvider;
import loyalty.network.WalletProvider;
import app.connectivity.InjectorFactory;

@Instrumented
public final class LinkCardSubcomponent implements AndroidInjector {

    public final TriangleAppComponent component;

    public LinkCardSubcomponent(TriangleAppComponent component) {
        this.component = component;
        // A new WalletProvider wraps rewardsRepository for this subcomponent alone; it is not the
        // instance ZalmeRixSubcomponent builds.
        this.linkCardBinding = new LinkCardViewModelProvider(component.interceptorProvider, new WalletProvider(component.rewardsRepository));
    }

    public final LinkCardViewModelProvider linkCardBinding;

    @Override
    public final void inject(Object arg) {
        // A non-LinkCardFragment argument throws ClassCastException here, before any field is
        // written.
        LinkCardFragment linkCardFragment = (LinkCardFragment) arg;
        linkCardFragment.androidInjector = component.createInjectorMap();
        linkCardFragment.viewModelFactory = new InjectorFactory(Collections.singletonMap(LinkCardViewModel.class, linkCardBinding));
        linkCardFragment.analyticsEventBus = component.configProvider.get();
        linkCardFragment.childFragmentInjector = component.createInjectorMap();
        linkCardFragment.widgetContract = component.webViewProvider.get();
    }
}
