/*
 * Abstract BaseEvent subclass that forwards type and name unchanged.
 */
package analytics.events;

import android.os.Bundle;

import analytics.events2.BaseEvent;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public abstract class EStatementBaseEvent extends BaseEvent {
    public EStatementBaseEvent(String eventType, String eventName) {
        super(eventType, eventName);
    }

    /**
     * Final and parameter-free: each call returns a fresh empty Bundle.
     */
    @Override
    public final Bundle getParams() {
        return new Bundle();
    }
}
