package ca.renlerix.app;

import ca.renlerix.retail.authorization.registration.privacy_charter.PrivacyCharterPagerFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import injection.FragmentInjector;

@Instrumented
public final class PrivacyCharterSubcomponentFactory implements FragmentInjector.SubcomponentFactory {

    public final TriangleAppComponent component;

    public PrivacyCharterSubcomponentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final FragmentInjector create(Object fragment) {
        // Only PrivacyCharterPagerFragment is accepted; anything else throws ClassCastException.
        // Each call allocates a new subcomponent with its own binding.
        PrivacyCharterPagerFragment privacyCharterPagerFragment = (PrivacyCharterPagerFragment) fragment;
        return new PrivacyCharterSubcomponent(component);
    }

}
