/*
 * Returns a fresh LinkCardSubcomponent over the shared component on each call. The cast only
 * checks the argument type, throwing ClassCastException for anything but a LinkCardFragment, and
 * the fragment is not passed on.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.simplifiedregistration.link_card.LinkCardFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class LinkCardSubcomponentFactory implements AndroidInjector.Factory {

    public final TriangleAppComponent component;

    public LinkCardSubcomponentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object fragment) {
        LinkCardFragment linkCardFragment = (LinkCardFragment) fragment;
        return new LinkCardSubcomponent(component);
    }
}
