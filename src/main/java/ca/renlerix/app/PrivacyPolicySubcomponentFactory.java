/*
 * Each create call returns a new GalmeTixFragmentInjector over the shared component. The
 * PrivacyPolicyFragment cast checks the argument type only, throwing ClassCastException otherwise,
 * and the fragment itself is not passed on.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.account.privacy_policy.PrivacyPolicyFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class PrivacyPolicySubcomponentFactory implements AndroidInjector.Factory {

    public final TriangleAppComponent component;

    public PrivacyPolicySubcomponentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object fragment) {
        PrivacyPolicyFragment privacyPolicyFragment = (PrivacyPolicyFragment) fragment;
        return new GalmeTixFragmentInjector(component);
    }

}
