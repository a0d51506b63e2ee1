package app.metadata;

import util.Assertions;
import util.Util;

import androidx.annotation.Nullable;
import androidx.compose.runtime.snapshots.H_2;
import androidx.media3.common.x_2;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

/**
 * Slow motion data.
 */
public final class SlowMotionData implements x_2.a_2 {
    /**
     * Data for a single segment in a slow motion section of the video.
     */
    public static final class Segment {
        /**
         * The start time for the segment, in milliseconds.
         */
        public final long startTimeMs;
        /**
         * The end time for the segment, in milliseconds.
         */
        public final long endTimeMs;
        /**
         * The speed divisor of the segment.
         */
        public final int speedDivisor;

        /**
         * Creates a new instance with the given start time, end time and speed divisor.
         */
        public Segment(long startTimeMs, long endTimeMs, int speedDivisor) {
            // Start must be strictly before end; a zero-length segment such as 500 to 500 fails
            // the check.
            Assertions.checkArgument(startTimeMs < endTimeMs);
            this.startTimeMs = startTimeMs;
            this.endTimeMs = endTimeMs;
            this.speedDivisor = speedDivisor;
        }


        @Override
        public String toString() {
            String info = Util.INFO;
            Locale locale = Locale.US;
            return H_2.a("Segment: startTimeMs=", startTimeMs, ", endTimeMs=").append(endTimeMs)
                    .append(", speedDivisor=").append(speedDivisor).toString();
        }


        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (other == null || Segment.class != other.getClass()) {
                return false;
            }
            final Segment arg = (Segment) other;
            return startTimeMs == arg.startTimeMs && endTimeMs == arg.endTimeMs && speedDivisor == arg.speedDivisor;
        }


        public int hashCode() {
            return Objects.hash(startTimeMs, endTimeMs, speedDivisor);
        }
    }

    /**
     * The list of slow motion segment metadata entries.
     */
    public final ArrayList segments;

    /**
     * Creates a new instance with the given list of segments.
     */
    public SlowMotionData(ArrayList segments) {
        // The list is kept by reference, so the ordering check below only covers what it holds at
        // construction.
        this.segments = segments;
        boolean z = false;
        // An empty list skips the loop and passes the check.
        if (!segments.isEmpty()) {
            long j = ((SlowMotionData.Segment) segments.get(0)).endTimeMs;
            for (int i = 1; true; i++) {
                if (i >= segments.size()) {
                    break;
                }
                // Each segment may start no earlier than the previous one ends: 0–100 then 100–200
                // passes, but 0–100 then 50–150 sets z.
                if (((SlowMotionData.Segment) segments.get(i)).startTimeMs < j) {
                    z = true;
                    break;
                }
                // Only the immediate predecessor's end is compared, so the segments must already
                // be sorted by start time.
                j = ((SlowMotionData.Segment) segments.get(i)).endTimeMs;
            }
        }
        Assertions.checkArgument(!z);
    }


    @Override
    public String toString() {
        return "SlowMotion: segments=" + segments;
    }


    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (other == null || SlowMotionData.class != other.getClass()) {
            return false;
        }
        return segments.equals(((SlowMotionData) other).segments);
    }


    /**
     * The hash follows the list, so it changes if the list is modified later.
     */
    public int hashCode() {
        return segments.hashCode();
    }
}
