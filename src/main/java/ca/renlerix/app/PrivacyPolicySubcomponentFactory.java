package ca.renlerix.app;

import ca.renlerix.retail.account.privacy_policy.PrivacyPolicyFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import injection.FragmentInjector;

@Instrumented
public final class PrivacyPolicySubcomponentFactory implements FragmentInjector.SubcomponentFactory {

    public final TriangleAppComponent component;

    public PrivacyPolicySubcomponentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final FragmentInjector create(Object fragment) {
        // Non-PrivacyPolicyFragment arguments throw ClassCastException; the fragment itself is
        // never passed on to the injector.
        PrivacyPolicyFragment privacyPolicyFragment = (PrivacyPolicyFragment) fragment;
        return new PrivacyPolicyFragmentInjector(component);
    }

}
