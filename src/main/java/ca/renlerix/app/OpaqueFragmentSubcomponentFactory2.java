/*
 * Creates a BenefitsDetailInjector from the held TriangleAppComponent for each
 * BenefitsDetailFragment passed to create.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import app.benefits.BenefitsDetailFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class OpaqueFragmentSubcomponentFactory2 implements AndroidInjector.Factory {
    public final TriangleAppComponent component;

    public OpaqueFragmentSubcomponentFactory2(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // Throws ClassCastException for other types; this is the same fragment type
        // BenefitsDetailInjector.inject expects.
        final BenefitsDetailFragment target = (BenefitsDetailFragment) instance;
        final TriangleAppComponent component = this.component;
        // A new injector, and with it a new BenefitsViewModelProvider, is made on every call.
        return new BenefitsDetailInjector(component);
    }
}
