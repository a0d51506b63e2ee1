/*
 * Creates a new PrivacyCharterFragmentInjector for each create call, bound to the
 * TriangleAppComponent given at construction.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.simplifiedregistration.privacy_charter.PrivacyCharterFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class PrivacyCharterFragmentInjectorFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent appComponent;

    public PrivacyCharterFragmentInjectorFactory(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // The cast throws ClassCastException when the instance is not a PrivacyCharterFragment.
        PrivacyCharterFragment fragment = (PrivacyCharterFragment) instance;
        return new PrivacyCharterFragmentInjector(appComponent);
    }
}
