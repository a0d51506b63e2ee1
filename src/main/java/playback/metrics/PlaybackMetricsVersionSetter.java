/*
 * Sets a fixed player version string on a PlaybackMetrics builder and returns that builder.
 */
package playback.metrics;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsVersionSetter {
    public static PlaybackMetrics.Builder applyPlayerVersion(PlaybackMetrics.Builder builder) {
        return builder.setPlayerVersion("1.8.0");
    }


}
