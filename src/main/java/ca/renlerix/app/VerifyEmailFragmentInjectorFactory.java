/*
 * Turns each create call for a VerifyEmailFragment into a new VerifyEmailSubcomponent built on the
 * stored TriangleAppComponent.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.simplifiedregistration.verify_email.VerifyEmailFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Creates the {@link VerifyEmailSubcomponent} for a {@link VerifyEmailFragment}.
 */
@Instrumented
public final class VerifyEmailFragmentInjectorFactory implements AndroidInjector.Factory {

    public final TriangleAppComponent component;

    public VerifyEmailFragmentInjectorFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object object) {
        final VerifyEmailFragment verifyEmailFragment = (VerifyEmailFragment) object;
        // The returned VerifyEmailSubcomponent is constructed from the component alone; the cast
        // above only checks the type of the fragment passed in.
        return new VerifyEmailSubcomponent(this.component);
    }
}
