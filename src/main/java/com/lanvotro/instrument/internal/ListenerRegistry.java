/*
 * Concurrent map from integer keys to copy-on-write lists of EventListener2<Long> listeners; it
 * adds no behaviour of its own.
 */
package com.lanvotro.instrument.internal;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

@Instrumented final
class ListenerRegistry extends ConcurrentHashMap<Integer, CopyOnWriteArrayList<EventListener2<Long>>> {
    public ListenerRegistry() {
    }
}
