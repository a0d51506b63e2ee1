/*
 * Fans lifecycle events out to registered listeners, then records each event to the sink when the
 * session config reports active. Adding and dispatching hold one static lock, so a listener cannot
 * be added from another thread while a dispatch is running.
 */
package com.lanvotro.instrument.internal;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashSet;

/**
 * Dispatches SDK lifecycle events to registered listeners
 */
@Instrumented
public final class StateDispatcher {
    /**
     * The lock is static, so every instance shares it even though each instance has its own
     * listener set.
     */
    private static final Object lock = new Object();
    private final Agent sessionConfig;
    private final Agent eventSink;

    private final HashSet<EventListener2<LifecycleEvent>> listeners;

    public StateDispatcher(Agent sessionConfig, Agent eventSink) {
        this.sessionConfig = sessionConfig;
        this.eventSink = eventSink;
        this.listeners = new HashSet<>();
    }

    public final void addListener(EventListener2<LifecycleEvent> listener) {
        if (listener != null) {
            synchronized (lock) {
                listeners.add(listener);
            }
        }
    }

    public final void dispatch(LifecycleEvent event) {
        synchronized (lock) {
            // A Throwable from any listener or the sink is swallowed, which also skips the
            // remaining listeners and the sink record for that event.
            try {
                // dispatch to the registered listeners
                for (EventListener2<LifecycleEvent> listener: listeners) {
                    listener.onEvent(event);
                }

                // record to the sink when the session config is active
                if (sessionConfig.isActive()) {
                    eventSink.getSink().record(event);
                }
            } catch (Throwable ignore) {}
        }
    }

    @Instrumented
    public enum LifecycleEvent {
        APP_SUSPEND,
        APP_RESUME,
        SDK_STOP,
        SDK_STOP_INTERNAL,
        SDK_START,
        SDK_PAUSE,
        SDK_RESUME,
        ON_VIEW_STATES_CREATED,
        PAGE_INSTRUMENTATION_SUCCESSFUL_END
    }
}
