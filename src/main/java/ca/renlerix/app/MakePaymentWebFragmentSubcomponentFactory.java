/*
 * Returns a new MakePaymentWebFragmentInjector bound to the stored component for each create call.
 */
package ca.renlerix.app;

import dagger.android.AndroidInjector;
import ca.renlerix.retail.bank.selnomex.digital_payment.MakePaymentWebFragment;

/**
 * Builds a new MakePaymentWebFragmentInjector per call for MakePaymentWebFragment instances.
 */
public final class MakePaymentWebFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent component;

    public MakePaymentWebFragmentSubcomponentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // The cast throws ClassCastException for any other type; the result is otherwise unused.
        MakePaymentWebFragment target = (MakePaymentWebFragment) instance;
        return new MakePaymentWebFragmentInjector(component);
    }
}
