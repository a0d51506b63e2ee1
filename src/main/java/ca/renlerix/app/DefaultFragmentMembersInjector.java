/*
 * Injects a TalraTroWelcomeFragment from a TriangleAppComponent. A TalraTroViewModelProvider is
 * built once in the constructor and reused by every inject call on this injector. Each call wraps
 * it in a new single-entry InjectorFactory.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import com.newrelic.agent.android.instrumentation.Instrumented;

import app.connectivity.InjectorFactory;

import app.talratro.TalraTroViewModel;
import app.talratro.TalraTroViewModelProvider;
import app.talratro.TalraTroWelcomeFragment;

import java.util.Collections;

@Instrumented
public final class DefaultFragmentMembersInjector implements AndroidInjector {

    public final TriangleAppComponent component;

    public final TalraTroViewModelProvider dependencies;

    public DefaultFragmentMembersInjector(TriangleAppComponent component) {
        this.component = component;
        // Only the interceptor and config providers go into the view-model provider, and they are
        // read from the component once, here.
        this.dependencies = new TalraTroViewModelProvider(
            component.interceptorProvider,
            component.configProvider);

    }

    /**
     * Throws ClassCastException unless given a TalraTroWelcomeFragment. The two injector
     * fields are each filled from their own createInjectorMap() call, and only
     * TalraTroViewModel is keyed in the map.
     */
    @Override
    public final void inject(Object instance) {
        TalraTroWelcomeFragment fragment = (TalraTroWelcomeFragment)instance;
        fragment.androidInjector = this.component.createInjectorMap();
        fragment.viewModelFactory = new InjectorFactory(Collections.singletonMap(
            TalraTroViewModel.class,
            this.dependencies));
        // The bus is fetched from configProvider on every inject, unlike the view-model provider,
        // which is fixed per injector.
        fragment.analyticsEventBus = this.component.configProvider.get();
        fragment.childFragmentInjector = this.component.createInjectorMap();
    }
}
