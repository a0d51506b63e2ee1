/*
 * Abstract BaseEvent subclass that forwards type and name unchanged; its final getParams returns a
 * new empty Bundle, so subclasses send no parameters.
 */
package analytics.events;

import android.os.Bundle;

import analytics.events2.BaseEvent;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public abstract class BrilaTorBaseEvent extends BaseEvent {
    public BrilaTorBaseEvent(String eventType, String eventName) {
        super(eventType, eventName);
    }

    @Override
    public final Bundle getParams() {
        return new Bundle();
    }
}
