/*
 * Injects a PrivacyCharterPagerFragment with a view-model factory keyed only by
 * ConnectivityViewModel. The ConnectivityViewModelFactory is built once from the component's
 * interceptor and config providers, so repeated inject calls on one instance share it. The
 * analytics bus and injector maps are fetched from the component on every call.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.authorization.registration.privacy_charter.PrivacyCharterPagerFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;

import app.selnomex.viewmodel.ConnectivityViewModel;
import app.selnomex.viewmodel.ConnectivityViewModelFactory;
import app.connectivity.InjectorFactory;

@Instrumented
public final class PrivacyCharterSubcomponent implements AndroidInjector {

    public final TriangleAppComponent component;

    public PrivacyCharterSubcomponent(TriangleAppComponent component) {
        this.component = component;
        this.privacyCharterBinding = new ConnectivityViewModelFactory(component.interceptorProvider, component.configProvider);
    }

    public final ConnectivityViewModelFactory privacyCharterBinding;

    @Override
    public final void inject(Object arg) {
        // Casting up front means a wrong argument type throws ClassCastException before the
        // fragment is touched.
        PrivacyCharterPagerFragment privacyCharterPagerFragment = (PrivacyCharterPagerFragment) arg;
        privacyCharterPagerFragment.androidInjector = component.createInjectorMap();
        privacyCharterPagerFragment.viewModelFactory =
                new InjectorFactory(Collections.singletonMap(ConnectivityViewModel.class, privacyCharterBinding));
        privacyCharterPagerFragment.analyticsEventBus = component.configProvider.get();
        privacyCharterPagerFragment.childFragmentInjector = component.createInjectorMap();
    }

}
