/*
 * Returns a new AuthorizationActivitySubcomponent for each call. The argument goes through a cast
 * and is not handed to the result; the cast throws ClassCastException for anything but an
 * AuthorizationActivity.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.authorization.AuthorizationActivity;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class AuthorizationActivitySubcomponentFactory implements AndroidInjector.Factory {

    public final TriangleAppComponent component;

    public AuthorizationActivitySubcomponentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object fragment) {
        AuthorizationActivity activity = (AuthorizationActivity) fragment;
        return new AuthorizationActivitySubcomponent(component);
    }

}
