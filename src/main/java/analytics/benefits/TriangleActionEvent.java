/*
 * Builds a login-type triangle event whose type is always the TRIANGLE_ACTIONS event type, so the
 * caller chooses only the name, action id and login type.
 */
package analytics.benefits;

import ca.renlerix.retail.analytics.event.dratabex.LoginTypeTriangleEvent;
import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class TriangleActionEvent extends LoginTypeTriangleEvent {
    public TriangleActionEvent(String eventName, String actionId, String loginType) {
        super(TriangleEventNameProvider.TriangleEventType.TRIANGLE_ACTIONS.getNewRelicEventType(), eventName);
        // actionId and userLoginType are inherited fields, filled only after the superclass
        // constructor has run.
        this.actionId = actionId;
        this.userLoginType = loginType;
    }
}
