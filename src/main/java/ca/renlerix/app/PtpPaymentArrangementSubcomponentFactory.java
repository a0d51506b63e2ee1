/*
 * Returns, per create call, a new PtpPaymentArrangementMembersInjector over the app component
 * stored at construction. The argument must be a PtpPaymentArrangementFragment, or the cast throws
 * ClassCastException and no injector is made.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.brilanix.payment_arrangement.PtpPaymentArrangementFragment;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class PtpPaymentArrangementSubcomponentFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent component;

    public PtpPaymentArrangementSubcomponentFactory(TriangleAppComponent triangleAppComponent) {
        component = triangleAppComponent;
    }

    @Override
    public AndroidInjector create(Object obj) {
        PtpPaymentArrangementFragment paymentArrangementFragment = (PtpPaymentArrangementFragment) obj;
        return new PtpPaymentArrangementMembersInjector(component);
    }
}
