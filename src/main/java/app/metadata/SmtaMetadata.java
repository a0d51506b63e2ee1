/*
 * Immutable metadata value pairing a capture frame rate with an SVC temporal layer count. Equality
 * and hashing both use exactly these two fields.
 */
package app.metadata;

import androidx.annotation.Nullable;
import androidx.media3.common.x_2;

public final class SmtaMetadata implements x_2.a_2 {
    /**
     * The capture frame rate.
     */
    public final float captureFrameRate;
    /**
     * The number of SVC temporal layers.
     */
    public final int svcTemporalLayerCount;

    /**
     * Creates a new instance with the given capture frame rate and number of SVC temporal layers.
     */
    public SmtaMetadata(int svcTemporalLayerCount, float captureFrameRate) {
        // The constructor takes the layer count first and the frame rate second, the reverse of
        // the field order, so swapping arguments at a call site changes which value lands where.
        this.captureFrameRate = captureFrameRate;
        this.svcTemporalLayerCount = svcTemporalLayerCount;
    }


    @Override
    public String toString() {
        return "smta: captureFrameRate="
                + captureFrameRate
                + ", svcTemporalLayerCount="
                + svcTemporalLayerCount;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (other == null || SmtaMetadata.class != other.getClass()) {
            return false;
        }
        final SmtaMetadata arg = (SmtaMetadata) other;
        // Both fields must match exactly, and the frame rate is compared as a primitive float.
        return captureFrameRate == arg.captureFrameRate && svcTemporalLayerCount == arg.svcTemporalLayerCount;
    }

    @Override
    public int hashCode() {
        int b;
        // Hash is (17*31 + frame-rate hash)*31 + layer count; for example, a count of 2 adds 2 to
        // the shifted float hash.
        b = (17 * 31 + Float.valueOf(captureFrameRate).hashCode()) * 31;
        return b + svcTemporalLayerCount;
    }
}
