package ca.renlerix.app;

import ca.renlerix.bank.brilanix.payment_arrangement.PtpPaymentArrangementFragment;
import injector.FragmentInjector;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Each create builds a new PtpPaymentArrangementMembersInjector over the app component.
 */
@Instrumented
public final class PtpPaymentArrangementSubcomponentFactory implements FragmentInjector.SubcomponentFactory {
    public final TriangleAppComponent component;

    public PtpPaymentArrangementSubcomponentFactory(TriangleAppComponent triangleAppComponent) {
        component = triangleAppComponent;
    }

    @Override
    public FragmentInjector create(Object obj) {
        // Throws ClassCastException for other types; the fragment reference is not passed on.
        PtpPaymentArrangementFragment paymentArrangementFragment = (PtpPaymentArrangementFragment) obj;
        return new PtpPaymentArrangementMembersInjector(component);
    }
}
