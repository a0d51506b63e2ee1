/*
 * Returns a new LoyaltyCardLinkSuccessFragmentInjector bound to the shared component on each
 * create call. The argument is cast only as a type check and is not passed on; anything but a
 * LoyaltyCardLinkSuccessFragment throws ClassCastException.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.loyaltycards.linksuccess.LoyaltyCardLinkSuccessFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class LoyaltyCardLinkSuccessSubcomponentFactory implements AndroidInjector.Factory {

    public final TriangleAppComponent component;

    public LoyaltyCardLinkSuccessSubcomponentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object fragment) {
        LoyaltyCardLinkSuccessFragment linkSuccessFragment = (LoyaltyCardLinkSuccessFragment) fragment;
        return new LoyaltyCardLinkSuccessFragmentInjector(component);
    }
}
