/*
 * Concrete ManageCardBaseEvent whose type is fixed to TriangleEventType.BANK_CARDS; callers supply
 * only the name, and parameters stay empty.
 */
package analytics.events;

import com.newrelic.agent.android.instrumentation.Instrumented;

import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider;

@Instrumented
public final class BankCardsEvent extends ManageCardBaseEvent {
    public BankCardsEvent(String eventName) {
        super(TriangleEventNameProvider.TriangleEventType.BANK_CARDS.getNewRelicEventType(), eventName);
    }
}
