/*
 * Builds a new VerificationEmailFragmentInjector on every create call, using the
 * TriangleAppComponent supplied at construction. No injector is cached across calls.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.authorization.registration.verification_email.VerificationEmailFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class VerificationEmailFragmentInjectorFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent appComponent;

    public VerificationEmailFragmentInjectorFactory(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // The cast throws ClassCastException if the instance is not a VerificationEmailFragment.
        VerificationEmailFragment fragment = (VerificationEmailFragment) instance;
        return new VerificationEmailFragmentInjector(appComponent);
    }
}
