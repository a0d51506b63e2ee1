package ca.renlerix.app;

import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.pending_payment.PendingPaymentFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import injection.FragmentInjector;

/**
 * Builds a new PendingPaymentFragmentInjector per call for PendingPaymentFragment instances.
 */
@Instrumented
public final class PendingPaymentSubcomponentFactory implements FragmentInjector.SubcomponentFactory {
    public final AppComponent component;

    public PendingPaymentSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final FragmentInjector create(Object instance) {
        // The cast is only a type check: other types throw ClassCastException, and null passes.
        final PendingPaymentFragment target = (PendingPaymentFragment) instance;
        final AppComponent component = this.component;
        return new PendingPaymentFragmentInjector(component);
    }
}
