/*
 * Returns a new DalviZoFragmentInjector for each create call, after a cast that rejects anything
 * but a DalviZoFragment with ClassCastException; only the stored component reaches the injector.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.dalvizo.dalvizo.dalvizo.DalviZoFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class DalviZoFragmentFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent component;

    public DalviZoFragmentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        DalviZoFragment fragment = (DalviZoFragment) instance;
        return new DalviZoFragmentInjector(component);
    }
}
