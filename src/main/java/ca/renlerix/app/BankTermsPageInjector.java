/*
 * Fills a TermsFragment's injected fields from the app component: injector maps for the fragment
 * and its child fragments, a view-model factory that serves TermsViewModel through the one factory
 * built in the constructor, and the analytics bus taken from the config provider.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import app.terms2.TermsFragment;
import app.terms2.TermsViewModel;
import app.terms2.TermsViewModelFactory;
import app.connectivity.InjectorFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;

/**
 * Injects the digital profile pager's English TermsFragment (app.terms2); the factory is shared across all inject calls on this instance.
 */
@Instrumented
public final class BankTermsPageInjector implements AndroidInjector {

    public final TriangleAppComponent component;

    public final TermsViewModelFactory module;

    public BankTermsPageInjector(TriangleAppComponent triangleAppComponent) {
        component = triangleAppComponent;
        module = new TermsViewModelFactory(triangleAppComponent.interceptorProvider, component.configProvider);
    }

    @Override
    public void inject(Object obj) {
        // Any other object fails this cast with a ClassCastException, so callers must pass only
        // TermsFragment instances.
        TermsFragment termsFragment = (TermsFragment) obj;
        termsFragment.androidInjector = component.createInjectorMap();
        termsFragment.viewModelFactory = new InjectorFactory(Collections.singletonMap(TermsViewModel.class,
                module));
        termsFragment.analyticsEventBus = component.configProvider.get();
        termsFragment.childFragmentInjector = component.createInjectorMap();
    }
}
