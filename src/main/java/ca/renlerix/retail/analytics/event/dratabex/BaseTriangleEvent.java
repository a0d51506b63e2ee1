/*
 * Abstract base for analytics events that carry only a type and a name: the final getParams
 * returns a new empty Bundle on each call, so subclasses cannot add parameters.
 */
package ca.renlerix.retail.analytics.event.dratabex;

import android.os.Bundle;

import analytics.events2.BaseEvent;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public abstract class BaseTriangleEvent extends BaseEvent {

    public BaseTriangleEvent(String eventType, String eventName) {
        super(eventType, eventName);
    }

    @Override
    public final Bundle getParams() {
        return new Bundle();
    }
}
