package app.metadata;

import androidx.annotation.Nullable;
import androidx.media3.common.x_2;

import com.google.common.primitives.d_2;

/**
 * Motion photo metadata.
 */
public final class MotionPhotoMetadata implements x_2.a_2 {
    /**
     * The start position of the photo data.
     */
    public final long photoStartPosition;
    /**
     * The size of the photo data.
     */
    public final long photoSize;
    /**
     * The presentation timestamp of the wrapped photo, in microseconds.
     */
    public final long photoPresentationTimestampUs;
    /**
     * The start position of the video data.
     */
    public final long videoStartPosition;
    /**
     * The size of the video data.
     */
    public final long videoSize;
    /**
     * Creates a new instance.
     *
     * @param photoStartPosition             The start position of the photo data.
     * @param photoSize                      The size of the photo data.
     * @param photoPresentationTimestampUs   The presentation timestamp of the wrapped photo, in microseconds.
     * @param videoStartPosition The start position of the video data.
     * @param videoSize          The size of the video data.
     */
    public MotionPhotoMetadata(
            long photoStartPosition,
            long photoSize,
            long photoPresentationTimestampUs,
            long videoStartPosition,
            long videoSize) {
        // No range checks are made; any long, including a negative one, is stored as given.
        this.photoStartPosition = photoStartPosition;
        this.photoSize = photoSize;
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.videoStartPosition = videoStartPosition;
        this.videoSize = videoSize;
    }


    @Override
    public String toString() {
        return "Motion photo metadata: photoStartPosition="
                + photoStartPosition
                + ", photoSize="
                + photoSize
                + ", photoPresentationTimestampUs="
                + photoPresentationTimestampUs
                + ", videoStartPosition="
                + videoStartPosition
                + ", videoSize="
                + videoSize;
    }


    /**
     * Equal only when all five fields match exactly; null or any other class gives false.
     */
    final public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (other == null || MotionPhotoMetadata.class != other.getClass()) {
            return false;
        }
        final MotionPhotoMetadata arg = (MotionPhotoMetadata) other;
        return photoStartPosition == arg.photoStartPosition
                && photoSize == arg.photoSize
                && photoPresentationTimestampUs == arg.photoPresentationTimestampUs
                && videoStartPosition == arg.videoStartPosition
                && videoSize == arg.videoSize;
    }

    /**
     * Fields are folded in the same order that equals compares them, so equal instances hash
     * alike.
     */
    final public int hashCode() {
        int b;
        // Starts from 17 * 31 = 527. Each step multiplies the running value by 31 before adding,
        // so field order changes the result and int overflow simply wraps.
        b = (((17 * 31 + d_2.b(photoStartPosition)) * 31 + d_2.b(photoSize)) * 31 + d_2.b(photoPresentationTimestampUs)) * 31;
        b = b + d_2.b(videoStartPosition);
        return b * 31 + d_2.b(videoSize);
    }
}
