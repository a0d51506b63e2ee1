/*
 * Injects a ZalmeRixFragment. The constructor wraps the component's rewardsRepository in its own
 * WalletProvider and combines it with the interceptor provider into one DependencyProvider. inject
 * registers that DependencyProvider as the fragment's only view-model binding. The remaining
 * fields, including tracker from webViewProvider, are read from the component on each call.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.simplifiedregistration.confirm_identity.ZalmeRixFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;

import zalmerix.ZalmeRixViewModel;
import zalmerix.DependencyProvider;
import loyalty.network.WalletProvider;
import app.connectivity.InjectorFactory;

@Instrumented
public final class ZalmeRixSubcomponent implements AndroidInjector {

    public final TriangleAppComponent component;

    public ZalmeRixSubcomponent(TriangleAppComponent component) {
        this.component = component;
        this.zalmeRixBinding = new DependencyProvider(component.interceptorProvider, new WalletProvider(component.rewardsRepository));
    }

    public final DependencyProvider zalmeRixBinding;

    @Override
    public final void inject(Object arg) {
        // A wrong argument type throws ClassCastException here, before any of the fragment's
        // fields is written.
        ZalmeRixFragment zalmeRixFragment = (ZalmeRixFragment) arg;
        zalmeRixFragment.androidInjector = component.createInjectorMap();
        // The singleton map holds only ZalmeRixViewModel.
        zalmeRixFragment.viewModelFactory = new InjectorFactory(Collections.singletonMap(ZalmeRixViewModel.class, zalmeRixBinding));
        zalmeRixFragment.analyticsEventBus = component.configProvider.get();
        zalmeRixFragment.childFragmentInjector = component.createInjectorMap();
        zalmeRixFragment.tracker = component.webViewProvider.get();
    }

}
