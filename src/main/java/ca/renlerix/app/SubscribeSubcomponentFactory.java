/*
 * Each create call returns a new SubscribeFragmentInjector bound to the shared component. The cast
 * only verifies that the argument is a SubscribeFragment, throwing ClassCastException otherwise,
 * and the fragment is not passed on.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.simplifiedregistration.subscribe.SubscribeFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class SubscribeSubcomponentFactory implements AndroidInjector.Factory {

    public final TriangleAppComponent component;

    public SubscribeSubcomponentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object fragment) {
        SubscribeFragment subscribeFragment = (SubscribeFragment) fragment;
        return new SubscribeFragmentInjector(component);
    }

}
