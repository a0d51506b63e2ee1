/*
 * Abstract BaseEvent subclass that forwards its type and name unchanged and carries no parameters.
 */
package analytics.events;

import android.os.Bundle;

import analytics.events2.BaseEvent;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public abstract class BankCardsBaseEvent extends BaseEvent {
    public BankCardsBaseEvent(String eventType, String eventName) {
        super(eventType, eventName);
    }

    /**
     * Returns a fresh empty Bundle on each call, and is final, so no subclass can add parameters.
     */
    @Override
    public final Bundle getParams() {
        return new Bundle();
    }
}
