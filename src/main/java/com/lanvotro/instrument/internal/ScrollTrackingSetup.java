/*
 * Chooses a scroll tracker from the runtime type of the state's scroll object and flushes it. The
 * checks run in order: LazyListState, ScrollState, the ComposeViewChecker.isScrollable test, then
 * LazyGridState. When none applies, nothing is created or flushed.
 */
package com.lanvotro.instrument.internal;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridState;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ScrollTrackingSetup {
    public static final void install(EventSink sink, EventState state) throws NoSuchFieldException {
        ScrollTracker tracker;
        if (state.getScrollState() instanceof LazyListState) {
            tracker = new LazyListScrollTracker(sink, state);
        } else if (state.getScrollState() instanceof ScrollState) {
            tracker = new ScrollStateTracker(sink, state);
        } else if (ComposeViewChecker.isScrollable(state.getScrollState())) {
            tracker = new ScrollableFallbackTracker(sink, state);
        } else if (state.getScrollState() instanceof LazyGridState) {
            tracker = new LazyGridScrollTracker(sink, state);
        } else {
            tracker = null;
        }
        if (tracker != null) {
            tracker.flush();
        }
    }
}
