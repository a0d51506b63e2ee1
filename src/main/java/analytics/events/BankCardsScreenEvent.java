/*
 * Concrete BankCardsBaseEvent with its type fixed to TriangleEventType.BANK_CARDS, so callers give
 * only the event name; its parameter Bundle is always empty.
 */
package analytics.events;

import com.newrelic.agent.android.instrumentation.Instrumented;

import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider;

@Instrumented
public final class BankCardsScreenEvent extends BankCardsBaseEvent {
    public BankCardsScreenEvent(String eventName) {
        super(TriangleEventNameProvider.TriangleEventType.BANK_CARDS.getNewRelicEventType(), eventName);
    }
}
