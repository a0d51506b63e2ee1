package ca.renlerix.app;

import ca.renlerix.retail.authorization.otp_verification.CttOtpVerificationFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import injection.FragmentInjector;

/**
 * Returns a new OtpVerificationInjector for each CttOtpVerificationFragment.
 */
@Instrumented
public final class OtpVerificationSubcomponentFactory implements FragmentInjector.SubcomponentFactory {
    public final AppComponent component;

    public OtpVerificationSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final FragmentInjector create(Object instance) {
        // Acts only as a type check: other types throw ClassCastException, and null passes.
        final CttOtpVerificationFragment target = (CttOtpVerificationFragment) instance;
        final AppComponent component = this.component;
        return new OtpVerificationInjector(component);
    }
}
