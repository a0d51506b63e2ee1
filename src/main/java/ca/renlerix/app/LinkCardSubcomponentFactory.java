package ca.renlerix.app;

import ca.renlerix.retail.simplifiedregistration.link_card.LinkCardFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import injection.FragmentInjector;

@Instrumented
public final class LinkCardSubcomponentFactory implements FragmentInjector.SubcomponentFactory {

    public final TriangleAppComponent component;

    public LinkCardSubcomponentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final FragmentInjector create(Object fragment) {
        // Wrong fragment types throw ClassCastException here; otherwise the fragment is ignored
        // and a new subcomponent is returned.
        LinkCardFragment linkCardFragment = (LinkCardFragment) fragment;
        return new LinkCardSubcomponent(component);
    }
}
