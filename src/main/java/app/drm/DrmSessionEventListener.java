/*
 * Declares only EventDispatcher, which holds listener entries together with the window index and
 * the optional media period they belong to.
 */
package app.drm;

import androidx.annotation.Nullable;

import androidx.media3.exoplayer.source.MediaSource;

import java.util.concurrent.CopyOnWriteArrayList;

public interface DrmSessionEventListener
{
    public static final class EventDispatcher {
        public static final class ListenerHolder {
            public Object listener;
        }

        /**
         * A CopyOnWriteArrayList, so an iteration works on a snapshot and is not disturbed by
         * holders added or removed while it runs.
         */
        public final CopyOnWriteArrayList<ListenerHolder> listeners;

        @Nullable
        public final MediaSource.MediaPeriodId mediaPeriodId;

        public final int windowIndex;

        public EventDispatcher()
        {
            // Default dispatcher: an empty listener list, window 0 and no media period.
            this(new CopyOnWriteArrayList<ListenerHolder>(), 0, null);
        }

        public EventDispatcher(CopyOnWriteArrayList<ListenerHolder> listeners, int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
            this.listeners = listeners;
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
        }
    }
}
