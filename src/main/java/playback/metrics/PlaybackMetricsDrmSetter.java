/*
 * Sets the DRM type on a PlaybackMetrics builder in place and does not return the builder.
 */
package playback.metrics;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsDrmSetter {
    public static void applyDrmType(PlaybackMetrics.Builder builder, int drmType) {


        builder.setDrmType(drmType);
        return;
    }

}
