/*
 * Returns a fresh StoreLocatorSubcomponent over the shared component per call. The argument is
 * cast only to check that it is a StoreLocatorFragment, throwing ClassCastException otherwise, and
 * is not passed on.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.flyers.store_locator.StoreLocatorFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class StoreLocatorSubcomponentFactory implements AndroidInjector.Factory {

    public final TriangleAppComponent component;

    public StoreLocatorSubcomponentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object fragment) {
        StoreLocatorFragment storeLocatorFragment = (StoreLocatorFragment) fragment;
        return new StoreLocatorSubcomponent(component);
    }

}
