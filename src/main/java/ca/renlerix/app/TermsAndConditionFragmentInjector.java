/*
 * Wires TermsAndConditionFragment. One LoyaltyViewModelProvider is made in the constructor from
 * the interceptor and config providers and a WalletProvider over rewardsRepository. inject maps
 * SimplifiedRegistrationViewModel to that provider. Beyond the fields the other injectors set,
 * this one also fills toolbarBinding from webViewProvider.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.simplifiedregistration.terms_condition.TermsAndConditionFragment;
import loyalty.network.WalletProvider;
import registration.terms.LoyaltyViewModelProvider;
import registration.terms.SimplifiedRegistrationViewModel;
import app.connectivity.InjectorFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;

@Instrumented
public final class TermsAndConditionFragmentInjector implements AndroidInjector {

    public final TriangleAppComponent component;

    public final LoyaltyViewModelProvider module;

    public TermsAndConditionFragmentInjector(TriangleAppComponent triangleAppComponent) {
        component = triangleAppComponent;
        // A new WalletProvider is created here, once per injector, around the component's
        // rewardsRepository.
        module = new LoyaltyViewModelProvider(triangleAppComponent.interceptorProvider, component.configProvider, new WalletProvider(triangleAppComponent.rewardsRepository));
    }

    @Override
    public void inject(Object obj) {
        TermsAndConditionFragment termsAndConditionFragment = (TermsAndConditionFragment) obj;
        termsAndConditionFragment.androidInjector = component.createInjectorMap();
        termsAndConditionFragment.viewModelFactory = new InjectorFactory(Collections.singletonMap(SimplifiedRegistrationViewModel.class,
                module));
        termsAndConditionFragment.analyticsEventBus = component.configProvider.get();
        termsAndConditionFragment.childFragmentInjector = component.createInjectorMap();
        // Fetched on every inject, after the other fields are set.
        termsAndConditionFragment.toolbarBinding = component.webViewProvider.get();
    }
}
