/*
 * Dependency provider that hands out a new RewardsPlaceholder from each get() call.
 */
package app.agent;

import ca.renlerix.retail.loyalty.card_transactions.RewardsPlaceholder;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

@Instrumented
public final class ECardTransactionsProvider implements Provider {
    public final AgentMarker marker;

    public ECardTransactionsProvider(AgentMarker agentMarker) {
        this.marker = agentMarker;
    }

    @Override
    public final Object get() {
        // getClass() only dereferences the marker, so a null marker throws NullPointerException
        // here before anything is built.
        this.marker.getClass();
        return new RewardsPlaceholder();
    }
}
