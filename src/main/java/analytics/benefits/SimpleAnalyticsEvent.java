/*
 * Lets callers build a BaseTriangleEvent from any event type and name pair, passing both unchanged
 * to the superclass constructor.
 */
package analytics.benefits;

import ca.renlerix.retail.analytics.event.dratabex.BaseTriangleEvent;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class SimpleAnalyticsEvent extends BaseTriangleEvent {
    public SimpleAnalyticsEvent(String eventType, String eventName) {
        super(eventType, eventName);
    }
}
