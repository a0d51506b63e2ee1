/*
 * Returns a new TermsConditionsInjector built from the held TriangleAppComponent on each create
 * call, so each call also creates its own OfflineReloadTaskProvider.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.account.terms_conditions.TriangleRewardsTermsConditionsFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class TermsConditionsSubcomponentFactory2 implements AndroidInjector.Factory {
    public final TriangleAppComponent component;

    public TermsConditionsSubcomponentFactory2(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // Any instance other than a TriangleRewardsTermsConditionsFragment makes this cast throw
        // ClassCastException; only the component reaches the injector.
        final TriangleRewardsTermsConditionsFragment target = (TriangleRewardsTermsConditionsFragment) instance;
        final TriangleAppComponent component = this.component;
        return new TermsConditionsInjector(component);
    }
}
