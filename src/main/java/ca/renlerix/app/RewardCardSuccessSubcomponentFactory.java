/*
 * Returns a new RewardCardSuccessInjector from the held TriangleAppComponent on each create call,
 * so every call also builds a new DependencyProvider.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.simplifiedregistration.reward_card.RewardCardSuccessFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class RewardCardSuccessSubcomponentFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent component;

    public RewardCardSuccessSubcomponentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // The cast throws ClassCastException for non-RewardCardSuccessFragment input; the fragment
        // itself is not passed on.
        final RewardCardSuccessFragment target = (RewardCardSuccessFragment) instance;
        final TriangleAppComponent component = this.component;
        return new RewardCardSuccessInjector(component);
    }
}
