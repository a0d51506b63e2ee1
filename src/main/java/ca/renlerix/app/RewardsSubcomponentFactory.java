package ca.renlerix.app;

import app.agent.AgentMarker;
import ca.renlerix.retail.loyalty.card_transactions.RewardsFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import injection.FragmentInjector;

/**
 * Unlike the other factories here, it also passes an AgentMarker to its injector.
 */
@Instrumented
public final class RewardsSubcomponentFactory implements FragmentInjector.SubcomponentFactory {
    public final AppComponent component;

    public RewardsSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final FragmentInjector create(Object instance) {
        final RewardsFragment target = (RewardsFragment) instance;
        // A new AgentMarker is made per create call, so injectors never share one.
        final AgentMarker agentMarker = new AgentMarker();
        final AppComponent component = this.component;
        return new RewardsFragmentInjector(component, agentMarker);
    }
}
