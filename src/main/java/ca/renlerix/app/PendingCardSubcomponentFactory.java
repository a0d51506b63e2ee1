/*
 * Builds a new PendingCardInjector from the held TriangleAppComponent on every create call.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.loyaltycards.pending_card.PendingCardFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class PendingCardSubcomponentFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent component;

    public PendingCardSubcomponentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // A non-PendingCardFragment makes this cast throw ClassCastException; the injector does
        // not receive the instance.
        final PendingCardFragment target = (PendingCardFragment) instance;
        final TriangleAppComponent component = this.component;
        // Each new injector also creates its own WalletProvider.
        return new PendingCardInjector(component);
    }
}
