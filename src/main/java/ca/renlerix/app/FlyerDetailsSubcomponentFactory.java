/*
 * Builds a FlyerDetailsFragmentInjector from the held TriangleAppComponent each time create is
 * called.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.flyers.flyer_details.FlyerDetailsFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FlyerDetailsSubcomponentFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent component;

    public FlyerDetailsSubcomponentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // Only the type check matters here: a non-FlyerDetailsFragment causes ClassCastException,
        // and the instance itself is not passed to the injector.
        final FlyerDetailsFragment target = (FlyerDetailsFragment) instance;
        final TriangleAppComponent component = this.component;
        return new FlyerDetailsFragmentInjector(component);
    }
}
