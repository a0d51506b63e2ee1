/*
 * Fills the dependency fields of a ScanCardFragment. A ConnectivityViewModelFactory, built once
 * from the interceptor provider, backs the fragment's InjectorFactory under the
 * ConnectivityViewModel.class key. The two injector-map fields each get their own
 * createInjectorMap call.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.scancard.ScanCardFragment;
import app.connectivity.ConnectivityViewModel;
import app.connectivity.ConnectivityViewModelFactory;
import app.connectivity.InjectorFactory;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;

/**
 * A dependency injector for ScanCardFragment
 */
@Instrumented
public final class ScanCardFragmentInjector implements AndroidInjector {
    public final TriangleAppComponent component;
    public final ConnectivityViewModelFactory memberInjector;

    public ScanCardFragmentInjector(TriangleAppComponent component) {
        this.component = component;
        memberInjector = new ConnectivityViewModelFactory(component.interceptorProvider);
    }

    @Override
    public void inject(Object instance) {
        // Any other argument type throws ClassCastException before any field is written.
        ScanCardFragment f = (ScanCardFragment) instance;
        f.androidInjector = component.createInjectorMap();
        f.viewModelFactory = new InjectorFactory(Collections.singletonMap(ConnectivityViewModel.class, memberInjector));
        // analyticsEventBus is taken from configProvider on every inject call rather than once in
        // the constructor.
        f.analyticsEventBus = component.configProvider.get();
        f.childFragmentInjector = component.createInjectorMap();

    }
}
