/*
 * Creates a fresh ZalmeRixSubcomponent bound to the shared component on each call. The cast only
 * checks that the argument is a ZalmeRixFragment, throwing ClassCastException otherwise, and the
 * fragment is not passed on.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.simplifiedregistration.confirm_identity.ZalmeRixFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ZalmeRixSubcomponentFactory implements AndroidInjector.Factory {

    public final TriangleAppComponent component;

    public ZalmeRixSubcomponentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object fragment) {
        ZalmeRixFragment zalmeRixFragment = (ZalmeRixFragment) fragment;
        return new ZalmeRixSubcomponent(component);
    }
}
