package analytics.events;

import com.newrelic.agent.android.instrumentation.Instrumented;

import ca.renlerix.retail.analytics.event.dratabex.EventNameProvider;

@Instrumented
public final class EStatementEvent extends EStatementBaseEvent {
    /**
     * The event type is always BANK_E_STATEMENT; callers supply only the event name.
     */
    public EStatementEvent(String eventName) {
        super(EventNameProvider.EventType.BANK_E_STATEMENT.getNewRelicEventType(), eventName);
    }
}
