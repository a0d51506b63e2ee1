/*
 * Fills the injectable fields of a BrilaTorFragment from a TriangleAppComponent. The constructor
 * builds one BrilaTorViewModelFactory from four component sources. Every later inject call puts
 * that same factory instance into a fresh InjectorFactory, so all fragments injected by one
 * injector share it.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.account.card_hold.BrilaTorFragment;

import app.brilator.BrilaTorViewModel;
import app.brilator.BrilaTorViewModelFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.connectivity.InjectorFactory;

import java.util.Collections;

@Instrumented
public final class BrilaTorFragmentMembersInjector implements AndroidInjector {

    public final TriangleAppComponent component;

    public final BrilaTorViewModelFactory dependencies;

    public BrilaTorFragmentMembersInjector(TriangleAppComponent component) {
        this.component = component;
        // The hold client provider chain is wrapped around imageLoaderProvider here, once per
        // injector, not once per inject call.
        this.dependencies = new BrilaTorViewModelFactory(
            this.component.interceptorProvider,
            this.component.surveyProvider,
            new app.hold.TemporaryHoldClientProvider(new app.network.callback.ClientHolderProvider(this.component.imageLoaderProvider)),
            this.component.configProvider);

    }

    /**
     * Only a BrilaTorFragment is accepted. The map given to InjectorFactory has a single key,
     * BrilaTorViewModel.
     */
    @Override
    public final void inject(Object instance) {
        BrilaTorFragment fragment = (BrilaTorFragment)instance;
        fragment.androidInjector = this.component.createInjectorMap();
        fragment.viewModelFactory = new InjectorFactory((java.util.Map) Collections.singletonMap(
            BrilaTorViewModel.class,
            this.dependencies));
        // Read from configProvider at each inject, so a fragment gets whatever that provider
        // returns at that moment.
        fragment.analyticsEventBus = this.component.configProvider.get();
        fragment.childFragmentInjector = this.component.createInjectorMap();
    }
}
