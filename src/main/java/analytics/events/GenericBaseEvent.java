/*
 * Abstract BaseEvent subclass that forwards its type and name unchanged and, through a final
 * getParams, always supplies a new empty Bundle.
 */
package analytics.events;

import android.os.Bundle;

import analytics.events2.BaseEvent;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public abstract class GenericBaseEvent extends BaseEvent {
    public GenericBaseEvent(String eventType, String eventName) {
        super(eventType, eventName);
    }

    @Override
    public final Bundle getParams() {
        return new Bundle();
    }
}
