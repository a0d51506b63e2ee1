package ca.renlerix.app;

import ca.renlerix.retail.simplifiedregistration.reward_card.RewardCardSuccessFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import injection.FragmentInjector;

/**
 * Creates a fresh RewardCardSuccessInjector per fragment, so each one gets its own view model
 * factory.
 */
@Instrumented
public final class RewardCardSuccessSubcomponentFactory implements FragmentInjector.SubcomponentFactory {
    public final AppComponent component;

    public RewardCardSuccessSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final FragmentInjector create(Object instance) {
        // Type check only: other types throw ClassCastException.
        final RewardCardSuccessFragment target = (RewardCardSuccessFragment) instance;
        final AppComponent component = this.component;
        return new RewardCardSuccessInjector(component);
    }
}
