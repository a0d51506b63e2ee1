package ca.renlerix.app;

import app.benefits.BenefitsDetailFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import injection.FragmentInjector;

/**
 * Pairs BenefitsDetailFragment with a new BenefitsDetailInjector on every create call.
 */
@Instrumented
public final class OpaqueFragmentSubcomponentFactory2 implements FragmentInjector.SubcomponentFactory {
    public final AppComponent component;

    public OpaqueFragmentSubcomponentFactory2(AppComponent component) {
        this.component = component;
    }

    @Override
    public final FragmentInjector create(Object instance) {
        // Wrong types throw ClassCastException, but null passes the cast.
        final BenefitsDetailFragment target = (BenefitsDetailFragment) instance;
        final AppComponent component = this.component;
        return new BenefitsDetailInjector(component);
    }
}
