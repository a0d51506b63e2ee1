package ca.renlerix.app;

import ca.renlerix.bank.brilanix.ptp_interac_pay.pending_ptp_payment.PtpPaymentSuccessFragment;
import injection.FragmentInjector;

/**
 * Constructs the MembersInjector for the PtpPaymentSuccessFragment
 */
public final class PtpPaymentSuccessSubcomponentFactory implements FragmentInjector.SubcomponentFactory {

    public final TriangleAppComponent component;

    public PtpPaymentSuccessSubcomponentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public FragmentInjector create(Object instance) {
        PtpPaymentSuccessFragment fragment = (PtpPaymentSuccessFragment) instance;

        // The cast throws ClassCastException for other fragment types; the injector is built from
        // the component alone.
        return new PtpPaymentSuccessFragmentInjector(component);
    }
}
