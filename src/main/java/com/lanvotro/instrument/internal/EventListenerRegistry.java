/*
 * Keeps two listener sets and fans events out to them: plain listeners get onEvent(null), while
 * view listeners get the View passed to notifyViewListeners.
 */
package com.lanvotro.instrument.internal;

import android.view.View;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.lanvotro.instrument.EventListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Registry for EventListener
 */
@Instrumented
public final class EventListenerRegistry {

    /**
     * Copy-on-write sets let a notify loop walk a snapshot while other threads add or clear, and
     * adding the same listener twice keeps one entry.
     */
    private final Set<EventListener<View>> viewListeners = new CopyOnWriteArraySet<>();
    private final Set<EventListener<?>> listeners = new CopyOnWriteArraySet<>();

    public final void notifyListeners() {
        // The try wraps the whole loop, so an exception from one listener ends this pass and later
        // listeners are skipped.
        try {
            for (EventListener<?> item : listeners) {
                item.onEvent(null);
            }
        } catch (Exception ignore) {}
    }

    public final void clearListeners() {
        viewListeners.clear();
        listeners.clear();
    }

    public final void notifyViewListeners(View view) {
        try {
            for (EventListener<View> item : viewListeners) {
                item.onEvent(view);
            }
        } catch (Exception ignore) {}
    }

    public final void addListener(EventListener<?> eventListener) {
        listeners.add(eventListener);
    }

    public final void addViewListener(EventListener<View> eventListener) {
        viewListeners.add(eventListener);
    }
}
