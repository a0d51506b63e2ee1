/*
 * Dagger-android factory step for the success-payment screen: a dispatching injector calls create
 * with the fragment, and the returned injector reads its dependencies from the component held
 * here.
 */
package ca.renlerix.app;

import dagger.android.AndroidInjector;
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.pending_payment.SuccessPaymentFragment;

/**
 * Builds a new SuccessPaymentFragmentInjector per call for SuccessPaymentFragment instances.
 */
public final class SuccessPaymentFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent component;

    public SuccessPaymentFragmentSubcomponentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // The cast throws for any other type before an injector is built.
        SuccessPaymentFragment target = (SuccessPaymentFragment) instance;
        return new SuccessPaymentFragmentInjector(component);
    }
}
