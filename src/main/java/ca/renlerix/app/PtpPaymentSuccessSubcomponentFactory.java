/*
 * Returns a new PtpPaymentSuccessFragmentInjector, bound to the stored component, on every
 * create() call.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.brilanix.ptp_interac_pay.pending_ptp_payment.PtpPaymentSuccessFragment;
/**
 * Constructs the MembersInjector for the PtpPaymentSuccessFragment
 */
public final class PtpPaymentSuccessSubcomponentFactory implements AndroidInjector.Factory {

    public final TriangleAppComponent component;

    public PtpPaymentSuccessSubcomponentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object instance) {
        // The cast only type-checks the argument and throws ClassCastException for anything else;
        // the injector never receives the fragment.
        PtpPaymentSuccessFragment fragment = (PtpPaymentSuccessFragment) instance;

        return new PtpPaymentSuccessFragmentInjector(component);
    }
}
