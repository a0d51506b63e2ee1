/*
 * Fills TermsConditionEStatementFragment's injected fields. The constructor builds one
 * TermsConditionViewModelFactory from the interceptor, benefits, user-preferences and config
 * providers. inject casts the object, registers the factory under TermsConditionViewModel in a new
 * InjectorFactory, and reads analyticsEventBus and both injector fields from the component.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.bank.estatement.terms_conditions.TermsConditionEStatementFragment;
import bank.estatement.TermsConditionViewModel;
import bank.estatement.TermsConditionViewModelFactory;
import app.connectivity.InjectorFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;

@Instrumented
public final class TermsConditionEStatementFragmentInjector implements AndroidInjector {

    public final TriangleAppComponent component;

    public final TermsConditionViewModelFactory module;

    public TermsConditionEStatementFragmentInjector(TriangleAppComponent triangleAppComponent) {
        component = triangleAppComponent;
        // Here configProvider comes last, after the benefits and user-preferences providers,
        // whereas most sibling injectors pass it second.
        module = new TermsConditionViewModelFactory(triangleAppComponent.interceptorProvider, component.benefitsProvider, component.userPreferencesProvider, component.configProvider);
    }

    @Override
    public void inject(Object obj) {
        TermsConditionEStatementFragment termsConditionEStatementFragment = (TermsConditionEStatementFragment) obj;
        termsConditionEStatementFragment.androidInjector = component.createInjectorMap();
        termsConditionEStatementFragment.viewModelFactory = new InjectorFactory((java.util.Map) Collections.singletonMap(TermsConditionViewModel.class,
                module));
        termsConditionEStatementFragment.analyticsEventBus = component.configProvider.get();
        termsConditionEStatementFragment.childFragmentInjector = component.createInjectorMap();
    }
}
