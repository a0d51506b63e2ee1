/*
 * Creates VerificationErrorFragmentInjector instances over the TriangleAppComponent it holds;
 * VerificationErrorFactoryProvider builds this factory from a nested component field.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.authorization.resend_email_verification.email_error.VerificationErrorFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Creates the {@link VerificationErrorFragmentInjector} for a {@link VerificationErrorFragment}.
 */
@Instrumented
public final class VerificationErrorFragmentInjectorFactory implements AndroidInjector.Factory {

    public final TriangleAppComponent component;

    public VerificationErrorFragmentInjectorFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object object) {
        // Only a type check: another class throws ClassCastException, and the fragment reference
        // is dropped, so null still yields an injector.
        final VerificationErrorFragment verificationErrorFragment = (VerificationErrorFragment) object;
        return new VerificationErrorFragmentInjector(this.component);
    }
}
