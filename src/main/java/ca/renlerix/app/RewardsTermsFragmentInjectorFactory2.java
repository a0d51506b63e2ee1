/*
 * Builds a RewardsTermsMembersInjector for a RewardsTermsAndConditionsFragment from the stored
 * TriangleAppComponent.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.loyaltycards.rewards_tnc.RewardsTermsAndConditionsFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class RewardsTermsFragmentInjectorFactory2 implements AndroidInjector.Factory {

    public final TriangleAppComponent component;

    public RewardsTermsFragmentInjectorFactory2(TriangleAppComponent component) {
        this.component = component;
    }

    /**
     * Only the cast inspects the argument: a different type throws ClassCastException, null is
     * accepted, and a new injector comes back on each call.
     */
    @Override
    public final AndroidInjector create(Object instance) {
        //noinspection unused
        RewardsTermsAndConditionsFragment fragment = (RewardsTermsAndConditionsFragment)instance;
        return new RewardsTermsMembersInjector(component);
    }
    
}
