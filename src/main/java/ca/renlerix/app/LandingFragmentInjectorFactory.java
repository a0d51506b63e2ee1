/*
 * Returns a new LandingFragmentInjector tied to the held TriangleAppComponent for every create
 * call. No injector is reused.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.landing.LandingFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class LandingFragmentInjectorFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent appComponent;

    public LandingFragmentInjectorFactory(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // Casting first means an argument of another type fails with ClassCastException.
        LandingFragment fragment = (LandingFragment) instance;
        return new LandingFragmentInjector(appComponent);
    }
}
