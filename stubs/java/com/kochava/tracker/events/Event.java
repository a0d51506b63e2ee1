// Stand-in for the Kochava Tracker SDK's custom event builder (the SDK is not served by a registry).
// A plain local stand-in: an event keeps its name and custom values; send() records it in sentEvents (newest last)
// instead of sending it anywhere. Names and string values longer than 256 characters are cut as the SDK does.
package com.kochava.tracker.events;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Event {
    public static final List<Event> sentEvents = Collections.synchronizedList(new ArrayList<>());

    private final String eventName;
    private final Map<String, Object> values = new LinkedHashMap<>();

    private Event(String eventName) {
        this.eventName = limit(eventName);
    }

    public static Event buildWithEventName(String eventName) {
        return new Event(eventName == null ? "" : eventName);
    }

    public static Event buildWithEventType(EventType eventType) {
        return new Event(eventType == null ? "" : eventType.getEventName());
    }

    public String getEventName() {
        return eventName;
    }

    public synchronized Map<String, Object> getValues() {
        return new LinkedHashMap<>(values);
    }

    public synchronized Event setCustomStringValue(String name, String value) {
        if (name != null && value != null) values.put(limit(name), limit(value));
        return this;
    }

    public synchronized Event setCustomBoolValue(String name, boolean value) {
        if (name != null) values.put(limit(name), value);
        return this;
    }

    public synchronized Event setCustomNumberValue(String name, double value) {
        if (name != null) values.put(limit(name), value);
        return this;
    }

    public void send() {
        sentEvents.add(this);
        Log.d("Kochava", "event " + eventName + " " + getValues());
    }

    private static String limit(String text) {
        return text.length() > 256 ? text.substring(0, 256) : text;
    }
}
