/*
 * Abstract BaseEvent subclass that passes its type and name straight to BaseEvent and sends no
 * parameters.
 */
package analytics.events;

import android.os.Bundle;

import analytics.events2.BaseEvent;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public abstract class BankSignInBaseEvent extends BaseEvent {
    public BankSignInBaseEvent(String eventType, String eventName) {
        super(eventType, eventName);
    }

    /**
     * Final, returning a new empty Bundle on each call.
     */
    @Override
    public final Bundle getParams() {
        return new Bundle();
    }
}
