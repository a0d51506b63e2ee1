/*
 * Produces the injector for TfaVerificationFragment: create casts the instance, throwing
 * ClassCastException for any other type, and returns a new TfaVerificationFragmentInjector built
 * from the stored component; the fragment itself is not passed along.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.authorization.tfa_verification.TfaVerificationFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class TfaVerificationFragmentFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent component;

    public TfaVerificationFragmentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        TfaVerificationFragment fragment = (TfaVerificationFragment) instance;
        return new TfaVerificationFragmentInjector(component);
    }
}
