package com.lanvotro.instrument.internal;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Internal listener interface for typed event callbacks.
 */
@Instrumented
public interface EventListener2<V> {

    /** Called once per event. */
    void onEvent(V value);
}
