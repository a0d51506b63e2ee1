// Stand-in for the Kochava Tracker SDK's standard event types (the SDK is not served by a registry).
// Each type carries the event name the SDK sends for it.
package com.kochava.tracker.events;

public final class EventType {
    public static final EventType VIEW = new EventType("View");

    private final String eventName;

    private EventType(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }
}
