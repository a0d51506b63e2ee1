/*
 * Creates a new PrivacyCharterSubcomponent for each call, bound to the shared component. The cast
 * checks only that the argument is a PrivacyCharterPagerFragment, throwing ClassCastException
 * otherwise, and the fragment is never passed on.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.authorization.registration.privacy_charter.PrivacyCharterPagerFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class PrivacyCharterSubcomponentFactory implements AndroidInjector.Factory {

    public final TriangleAppComponent component;

    public PrivacyCharterSubcomponentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object fragment) {
        PrivacyCharterPagerFragment privacyCharterPagerFragment = (PrivacyCharterPagerFragment) fragment;
        return new PrivacyCharterSubcomponent(component);
    }

}
