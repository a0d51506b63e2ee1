/*
 * Concrete EStatementBaseEvent with its type fixed to TriangleEventType.BANK_E_STATEMENT; callers
 * supply only the event name, and parameters stay empty.
 */
package analytics.events;

import com.newrelic.agent.android.instrumentation.Instrumented;

import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider;

@Instrumented
public final class EStatementEvent extends EStatementBaseEvent {
    public EStatementEvent(String eventName) {
        super(TriangleEventNameProvider.TriangleEventType.BANK_E_STATEMENT.getNewRelicEventType(), eventName);
    }
}
