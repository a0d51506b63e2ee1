/*
 * Builds AllFlyersFragmentInjector instances over the TriangleAppComponent held since
 * construction.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.flyers.all_flyers.AllFlyersFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Creates the {@link AllFlyersFragmentInjector} for an {@link AllFlyersFragment}.
 */
@Instrumented
public final class AllFlyersFragmentInjectorFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent component;

    public AllFlyersFragmentInjectorFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object object) {
        // The cast only checks the type: another class throws ClassCastException, while null
        // passes. The fragment is not handed on, so each call returns a new injector built from
        // the component alone.
        final AllFlyersFragment allFlyersFragment = (AllFlyersFragment) object;
        return new AllFlyersFragmentInjector(this.component);
    }
}
