/*
 * Fills the injectable fields of a NorteToEnrolFragment. A NorteToEnrolViewModelFactory is built
 * once from the interceptor and config providers. Each inject call registers it, keyed by
 * EnrolInfoViewModel, as the only entry of the map behind the fragment's InjectorFactory.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.createdigitalprofile.enrol_info.NorteToEnrolFragment;

import app.connectivity.InjectorFactory;
import app.norteto.NorteToEnrolViewModelFactory;
import app.norteto.EnrolInfoViewModel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

/**
 * Injects the dependencies of {@link NorteToEnrolFragment}.
 */
@Instrumented
public final class NorteToEnrolFragmentInjector implements AndroidInjector {

    public final NorteToEnrolViewModelFactory delegate;
    public final TriangleAppComponent component;

    public NorteToEnrolFragmentInjector(TriangleAppComponent component) {
        this.component = component;
        this.delegate = new NorteToEnrolViewModelFactory(
                component.interceptorProvider,
                component.configProvider);
    }

    @Override
    public final void inject(Object object) {
        // A non-matching object throws ClassCastException here, before any field is written.
        final NorteToEnrolFragment norteToEnrolFragment = (NorteToEnrolFragment) object;
        norteToEnrolFragment.androidInjector = component.createInjectorMap();
        // The map holds EnrolInfoViewModel.class as its one key, and singletonMap makes it
        // immutable, so no other view-model class can be added to it later.
        Map map = Collections.singletonMap(EnrolInfoViewModel.class, delegate);
        norteToEnrolFragment.viewModelFactory = new InjectorFactory(map);
        norteToEnrolFragment.analyticsEventBus = component.configProvider.get();
        // childFragmentInjector comes from its own createInjectorMap call, separate from the one
        // made for androidInjector.
        norteToEnrolFragment.childFragmentInjector = component.createInjectorMap();
    }
}
