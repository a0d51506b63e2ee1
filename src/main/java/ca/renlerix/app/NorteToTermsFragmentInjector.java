/*
 * Fills a terms-and-conditions pager fragment's injected fields. The constructor builds a
 * TermsDependencyProvider from the interceptor, config and shared-preferences providers. inject
 * casts the object before assigning anything, so a wrong type throws ClassCastException and leaves
 * every field unset. On success it sets the injector, factory and analytics fields from the
 * component.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.createdigitalprofile.enrol_step_five.digital_profile_tc.NorteToTermsAndConditionsPagerFragment;
import app.norteto.terms.NorteToTermsFragmentKey;
import app.norteto.terms.TermsDependencyProvider;
import app.connectivity.InjectorFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;

/**
 * Injects a NorteToTermsAndConditionsPagerFragment through one TermsDependencyProvider
 * built at construction.
 */
@Instrumented
public final class NorteToTermsFragmentInjector implements AndroidInjector {

    public final TriangleAppComponent component;

    public final TermsDependencyProvider module;

    public NorteToTermsFragmentInjector(TriangleAppComponent triangleAppComponent) {
        component = triangleAppComponent;
        // Built once per injector, so each fragment it injects is served by this same provider.
        module = new TermsDependencyProvider(triangleAppComponent.interceptorProvider, component.configProvider, component.sharedPrefsProvider);
    }

    @Override
    public void inject(Object obj) {
        NorteToTermsAndConditionsPagerFragment termsAndConditionsPagerFragment = (NorteToTermsAndConditionsPagerFragment) obj;
        termsAndConditionsPagerFragment.androidInjector = component.createInjectorMap();
        // The single map key is NorteToTermsFragmentKey.class; no other class maps to
        // module.
        termsAndConditionsPagerFragment.viewModelFactory = new InjectorFactory(Collections.singletonMap(NorteToTermsFragmentKey.class,
                module));
        // configProvider.get() is called anew on each inject.
        termsAndConditionsPagerFragment.analyticsEventBus = component.configProvider.get();
        termsAndConditionsPagerFragment.childFragmentInjector = component.createInjectorMap();
    }
}
