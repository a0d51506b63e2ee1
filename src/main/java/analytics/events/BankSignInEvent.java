/*
 * Concrete BankSignInBaseEvent whose type is fixed to TriangleEventType.BANK_SIGNIN; callers give
 * only the event name, and parameters are always empty.
 */
package analytics.events;

import com.newrelic.agent.android.instrumentation.Instrumented;

import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider;

@Instrumented
public final class BankSignInEvent extends BankSignInBaseEvent {
    public BankSignInEvent(String eventName) {
        super(TriangleEventNameProvider.TriangleEventType.BANK_SIGNIN.getNewRelicEventType(), eventName);
    }
}
