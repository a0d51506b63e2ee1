/*
 * Bounded FIFO that holds mapped events until they can be sent. It keeps at most 1000 events and
 * drops the oldest when full, so the 1001st add evicts the first. All access is guarded by a
 * private lock, and drain returns a snapshot and empties the queue in one step.
 */
package com.lanvotro.instrument.internal;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Instrumented
public final class EventBuffer {
    private final ArrayDeque<BufferedEvent> queue;
    private final int capacity;
    private final Object lock;

    public EventBuffer() {
        this.queue = new ArrayDeque<>();
        this.lock = new Object();
        this.capacity = 1000;
    }

    public final void add(BufferedEvent event) {
        synchronized (this.lock) {
            // The capacity check runs before the append, so the size never goes above 1000.
            if (this.queue.size() >= this.capacity) {
                this.queue.removeFirst();
            }
            this.queue.addLast(event);
        }
    }

    public final List<BufferedEvent> drain() {
        synchronized (this.lock) {
            // The copy is taken and the queue cleared under the same lock, so an add from another
            // thread cannot fall between the two steps and be lost.
            ArrayList<BufferedEvent> copy = new ArrayList<>(this.queue);
            this.queue.clear();
            return copy;
        }
    }

    @Instrumented
    public static final class BufferedEvent {
        public final Map<String, Object> attributes;
        public final int eventId;
        public final String value;

        public BufferedEvent(Map<String, Object> attributes, int eventId, String value) {
            this.attributes = attributes;
            this.eventId = eventId;
            this.value = value;
        }
    }
}
