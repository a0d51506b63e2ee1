/*
 * Returns a new OtpVerificationInjector for each create call, so each one builds its own
 * DependencyFactory from the held TriangleAppComponent.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.authorization.otp_verification.CttOtpVerificationFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class OtpVerificationSubcomponentFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent component;

    public OtpVerificationSubcomponentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // The cast rejects anything but a CttOtpVerificationFragment with ClassCastException; the
        // fragment is not handed to the injector.
        final CttOtpVerificationFragment target = (CttOtpVerificationFragment) instance;
        final TriangleAppComponent component = this.component;
        return new OtpVerificationInjector(component);
    }
}
