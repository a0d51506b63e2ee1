/*
 * Returns a new PendingPaymentFragmentInjector built from the held TriangleAppComponent whenever
 * create is called.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.pending_payment.PendingPaymentFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class PendingPaymentSubcomponentFactory implements AndroidInjector.Factory {
    /**
     * Passed unchanged to each injector this factory returns.
     */
    public final TriangleAppComponent component;

    public PendingPaymentSubcomponentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // The cast throws ClassCastException for anything other than a PendingPaymentFragment;
        // only the component reaches the injector.
        final PendingPaymentFragment target = (PendingPaymentFragment) instance;
        final TriangleAppComponent component = this.component;
        return new PendingPaymentFragmentInjector(component);
    }
}
