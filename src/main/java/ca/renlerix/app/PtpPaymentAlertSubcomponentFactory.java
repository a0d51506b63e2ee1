/*
 * Creates a PtpPaymentAlertFragmentInjector for each PtpPaymentAlertFragment. The cast in create
 * throws ClassCastException for other types. The returned injector, built from the held app
 * component, brings its own provider chain.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.brilanix.missed_payment_transfer.PtpPaymentAlertFragment;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class PtpPaymentAlertSubcomponentFactory implements AndroidInjector.Factory {

    public final TriangleAppComponent component;

    public PtpPaymentAlertSubcomponentFactory(TriangleAppComponent triangleAppComponent) {
        component = triangleAppComponent;
    }

    @Override
    public AndroidInjector create(Object obj) {
        PtpPaymentAlertFragment paymentAlertFragment = (PtpPaymentAlertFragment) obj;
        return new PtpPaymentAlertFragmentInjector(component);
    }
}
