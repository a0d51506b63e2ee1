package ca.renlerix.app;

import ca.renlerix.retail.loyaltycards.pending_card.PendingCardFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import injection.FragmentInjector;

/**
 * Each create call returns a separate PendingCardInjector bound to the same component.
 */
@Instrumented
public final class PendingCardSubcomponentFactory implements FragmentInjector.SubcomponentFactory {
    public final AppComponent component;

    public PendingCardSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final FragmentInjector create(Object instance) {
        // Arguments that are not a PendingCardFragment throw ClassCastException, but null passes.
        final PendingCardFragment target = (PendingCardFragment) instance;
        final AppComponent component = this.component;
        return new PendingCardInjector(component);
    }
}
