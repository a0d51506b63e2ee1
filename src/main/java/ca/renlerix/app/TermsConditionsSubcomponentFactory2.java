package ca.renlerix.app;

import ca.renlerix.retail.account.terms_conditions.TriangleRewardsTermsConditionsFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import injection.FragmentInjector;

/**
 * Creates one TermsConditionsInjector per call for TriangleRewardsTermsConditionsFragment
 * instances.
 */
@Instrumented
public final class TermsConditionsSubcomponentFactory2 implements FragmentInjector.SubcomponentFactory {
    public final AppComponent component;

    public TermsConditionsSubcomponentFactory2(AppComponent component) {
        this.component = component;
    }

    @Override
    public final FragmentInjector create(Object instance) {
        // The cast only checks the type: a wrong type throws ClassCastException, while null
        // passes.
        final TriangleRewardsTermsConditionsFragment target = (TriangleRewardsTermsConditionsFragment) instance;
        final AppComponent component = this.component;
        return new TermsConditionsInjector(component);
    }
}
