package com.lanvotro.instrument.internal;

import android.os.Handler;
import android.os.Looper;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Shared base for {@link EventListener2} implementations that record a value per event into an
 * {@link EventState}, pass it to an {@link EventSink} and may post a deferred re-dispatch through a
 * {@link Throttler}.
 * <p/>
 * Subclasses supply value extraction via {@link #extractValue} and a flush strategy via {@link #flush()}.
 */
@Instrumented
public abstract class ThrottledEventHandler implements EventListener2<Object> {

    private final EventSink sink;
    private final EventState state;
    private final int stateHash;
    private Throttler throttler;

    public ThrottledEventHandler(EventSink sink, EventState state) {
        this.sink = sink;
        this.state = state;
        Object target = state.target.get();
        stateHash = target != null ? target.hashCode() : 0;
    }

    @Override
    public void onEvent(Object event) {
        try {
            int value = extractValue(event);
            if (value == 0) return;

            if (isAccumulating()) {
                state.activeTotal += state.suppressed ? 0 : value;
                state.suppressedTotal += state.suppressed ? value : 0;
                MetricsAggregator.aggregate(state.suppressed ? 0 : value, state.suppressed ? value : 0);
            } else {
                state.record(value);
            }

            sink.accept(state, stateHash);
            if (isDeferred()) {
                state.setPending(true);
                if (throttler == null) {
                    throttler = new Throttler(new Handler(Looper.getMainLooper()), 200);
                }
                throttler.schedule(() -> dispatch(this));
            } else {
                state.setPending(false);
            }

        } catch (Throwable ignored) {
        }
    }

    public abstract int extractValue(Object event);

    /**
     * @throws NoSuchFieldException when fields cannot be accessed
     */
    public abstract void flush() throws NoSuchFieldException;

    /**
     * @return true to add the value to the state's running totals instead of recording it on the state.
     */
    public abstract boolean isAccumulating();

    /**
     * @return true to mark the state pending and schedule a throttled re-dispatch to the sink.
     */
    public abstract boolean isDeferred();

    /**
     * The callback passed to {@link Throttler#schedule}.
     */
    private static final void dispatch(ThrottledEventHandler handler) {
        handler.sink.refresh(handler.state);
    }

    public final EventState getState() {
        return state;
    }
}
