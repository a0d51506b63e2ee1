/*
 * Sets a fixed player name on a PlaybackMetrics builder and returns the builder for chaining.
 */
package playback.metrics;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsNameSetter {
    public static PlaybackMetrics.Builder applyPlayerName(PlaybackMetrics.Builder builder) {
        return builder.setPlayerName("AndroidXMedia3");
    }


}
