/*
 * Abstract analytics event whose final getParams copies the public fields actionId and
 * userLoginType into a fresh Bundle when it is called, so callers must set them before the
 * parameters are read.
 */
package ca.renlerix.retail.analytics.event.dratabex;

import android.os.Bundle;

import analytics.events2.BaseEvent;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public abstract class LoginTypeTriangleEvent extends BaseEvent {
    public String actionId;
    public String userLoginType;

    public LoginTypeTriangleEvent(String eventType, String eventName) {
        super(eventType, eventName);
    }

    @Override
    public final Bundle getParams() {
        Bundle bundle = new Bundle();
        // A null field is left out instead of being stored, so an unset field produces no key in
        // the Bundle.
        if (actionId != null) {
            bundle.putString("actionId", actionId);
        }
        if (userLoginType != null) {
            bundle.putString("user_login_type", userLoginType);
        }
        return bundle;
    }
}
