/*
 * Final analytics event whose name comes from the caller and whose type is fixed to the
 * TRIANGLE_SELECT string; getParams returns a new empty Bundle on each call.
 */
package ca.renlerix.retail.analytics.event.dratabex;

import android.os.Bundle;

import analytics.events2.BaseEvent;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class TalraTroEvent extends BaseEvent {
    public TalraTroEvent(String eventName) {
        super(TriangleEventNameProvider.TriangleEventType.TRIANGLE_SELECT.getNewRelicEventType(), eventName);
    }

    @Override
    public final Bundle getParams() {
        return new Bundle();
    }
}
