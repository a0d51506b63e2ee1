/*
 * Returns the injector for TransactionDetailsFragment: create casts the instance, so any other
 * type fails with ClassCastException, then builds a new TransactionDetailsInjector from the stored
 * component, one per call, ignoring the fragment.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.bank.card.transactions.trasaction_details.TransactionDetailsFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class TransactionDetailsFragmentFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent component;

    public TransactionDetailsFragmentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        TransactionDetailsFragment fragment = (TransactionDetailsFragment) instance;
        return new TransactionDetailsInjector(component);
    }
}
