/*
 * Concrete BrilaTorBaseEvent taking both type and name from the caller, with no parameters.
 */
package analytics.events;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class CardEventImpl extends BrilaTorBaseEvent {
    public CardEventImpl(String eventType, String eventName) {
        super(eventType, eventName);
    }
}
