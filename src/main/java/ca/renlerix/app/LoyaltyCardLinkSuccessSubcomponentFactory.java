package ca.renlerix.app;

import ca.renlerix.retail.loyaltycards.linksuccess.LoyaltyCardLinkSuccessFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import injection.FragmentInjector;

@Instrumented
public final class LoyaltyCardLinkSuccessSubcomponentFactory implements FragmentInjector.SubcomponentFactory {

    public final TriangleAppComponent component;

    public LoyaltyCardLinkSuccessSubcomponentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final FragmentInjector create(Object fragment) {
        // The cast only checks the type, throwing ClassCastException on mismatch, and every call
        // returns a new LoyaltyCardLinkSuccessFragmentInjector.
        LoyaltyCardLinkSuccessFragment linkSuccessFragment = (LoyaltyCardLinkSuccessFragment) fragment;
        return new LoyaltyCardLinkSuccessFragmentInjector(component);
    }
}
