/*
 * Concrete RequestSuppBaseEvent whose type is taken from TriangleEventType.BANK_CARDS; callers
 * pass only the event name and no parameters are attached.
 */
package analytics.events;

import com.newrelic.agent.android.instrumentation.Instrumented;

import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider;

@Instrumented
public final class BankCardsTapEvent extends RequestSuppBaseEvent {
    public BankCardsTapEvent(String eventName) {
        super(TriangleEventNameProvider.TriangleEventType.BANK_CARDS.getNewRelicEventType(), eventName);
    }
}
