/*
 * Builds a RewardsFragmentInjector for each create call from the held TriangleAppComponent and a
 * newly made AgentMarker.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import app.agent.AgentMarker;
import ca.renlerix.retail.loyalty.card_transactions.RewardsFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class RewardsSubcomponentFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent component;

    public RewardsSubcomponentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // Throws ClassCastException for any instance that is not a RewardsFragment.
        final RewardsFragment target = (RewardsFragment) instance;
        // A fresh AgentMarker is made per call, so no two injectors share one.
        final AgentMarker agentMarker = new AgentMarker();
        final TriangleAppComponent component = this.component;
        return new RewardsFragmentInjector(component, agentMarker);
    }
}
