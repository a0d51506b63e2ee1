/*
 * Abstract BaseEvent subclass, extended here by BankCardsTapEvent, that forwards type and name
 * unchanged and always returns an empty parameter Bundle.
 */
package analytics.events;

import android.os.Bundle;

import analytics.events2.BaseEvent;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public abstract class RequestSuppBaseEvent extends BaseEvent {
    public RequestSuppBaseEvent(String eventType, String eventName) {
        super(eventType, eventName);
    }

    @Override
    public final Bundle getParams() {
        return new Bundle();
    }
}
