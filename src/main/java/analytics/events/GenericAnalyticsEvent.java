/*
 * Concrete GenericBaseEvent for any caller-chosen type and name, always sending an empty parameter
 * Bundle.
 */
package analytics.events;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class GenericAnalyticsEvent extends GenericBaseEvent {
    public GenericAnalyticsEvent(String eventType, String eventName) {
        super(eventType, eventName);
    }
}
