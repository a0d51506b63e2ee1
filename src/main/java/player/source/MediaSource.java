package player.source;

import android.os.Handler;

import androidx.annotation.Nullable;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;

import app.drm.DrmSessionEventListener;

import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import androidx.media3.common.Metadata;

import playback.metrics.PlaybackSessionHolder;

import androidx.media3.exoplayer.upstream.Allocator;

import java.io.IOException;

/**
 * Callers register a SourceInfoListener in prepareSource and receive timelines through it.
 */
public interface MediaSource {

  /** Creates media sources for media items. */
  interface MediaSourceCaller {

    /**
     * Called to create a {@link MediaSource} for a {@link MediaItem}.
     *
     * @param mediaItem The media item to create a source for.
     * @return A new {@link MediaSource}.
     */
    MediaSource createMediaSource(MediaItem mediaItem);

    default void onReady() {}

    @Deprecated
    default void onSilence(boolean isSilent) {}

    default void onMetadata(Metadata metadata) {}
  }

  /** Listener for timeline updates of a source. */
  interface SourceInfoListener {

    void onSourceInfoRefreshed(MediaSource mediaSource, Timeline timeline);
  }

  /** Identifies a media period. */
  final class MediaPeriodId {
    public final Object periodUid;

    public final int adGroupIndex;

    public final int adIndexInAdGroup;

    public final long windowSequenceNumber;

    public final int nextAdGroupIndex;

    /**
     * No ad indices are set and the window sequence number is -1.
     */
    public MediaPeriodId(Object periodUid) {
      this(periodUid, C.INDEX_UNSET);
    }

    /**
     * A non-ad id: adGroupIndex and adIndexInAdGroup are C.INDEX_UNSET.
     */
    public MediaPeriodId(Object periodUid, long windowSequenceNumber) {
      this(
          periodUid,
          C.INDEX_UNSET,
          C.INDEX_UNSET,
          windowSequenceNumber,
          /* nextAdGroupIndex= */ C.INDEX_UNSET);
    }

    /**
     * Also non-ad, but it records the index of the next ad group.
     */
    public MediaPeriodId(Object periodUid, int nextAdGroupIndex, long windowSequenceNumber) {
      this(
          periodUid,
          C.INDEX_UNSET,
          C.INDEX_UNSET,
          windowSequenceNumber,
          nextAdGroupIndex);
    }

    public MediaPeriodId(
        Object periodUid, int adGroupIndex, int adIndexInAdGroup, long windowSequenceNumber,
        int nextAdGroupIndex) {
      this.periodUid = periodUid;
      this.adGroupIndex = adGroupIndex;
      this.adIndexInAdGroup = adIndexInAdGroup;
      this.windowSequenceNumber = windowSequenceNumber;
      this.nextAdGroupIndex = nextAdGroupIndex;
    }

    /** Returns a copy of this period identifier but with {@code newPeriodUid} as its period uid. */
    public final MediaPeriodId copyWithPeriodUid(Object newPeriodUid) {
      // Returns this same instance when the uid is equal. periodUid must not be null, or this
      // throws.
      return periodUid.equals(newPeriodUid)
          ? this
          : new MediaPeriodId(
              newPeriodUid,
              adGroupIndex,
              adIndexInAdGroup,
              windowSequenceNumber,
              nextAdGroupIndex);
    }

    /** Returns whether this period identifier specifies an ad. */
    public final boolean isAd() {
      // Only adGroupIndex decides. adIndexInAdGroup is not checked.
      return adGroupIndex != C.INDEX_UNSET;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof MediaPeriodId)) {
        return false;
      }
      MediaPeriodId other = (MediaPeriodId) obj;
      return periodUid.equals(other.periodUid)
          && adGroupIndex == other.adGroupIndex
          && adIndexInAdGroup == other.adIndexInAdGroup
          && windowSequenceNumber == other.windowSequenceNumber
          && nextAdGroupIndex == other.nextAdGroupIndex;
    }

    @Override
    public final int hashCode() {
      int result = 17;
      // The int cast drops the upper 32 bits of windowSequenceNumber. Ids that differ only there
      // share a hash but are still unequal.
      result = 31 * result + periodUid.hashCode();
      result = 31 * result + adGroupIndex;
      result = 31 * result + adIndexInAdGroup;
      result = 31 * result + (int) windowSequenceNumber;
      result = 31 * result + nextAdGroupIndex;
      return result;
    }
  }

  /** Returns an initial {@link Timeline}, or {@code null} if there is none. */
  @Nullable
  default Timeline getInitialTimeline() {
      // A null result makes MaskingMediaSource start from a PlaceholderTimeline.
      return null;
  }

  /** Returns whether a source is enabled to update the media item. */
  default boolean canUpdateMediaItem() {
    // With true, MaskingMediaSource defers preparation when lazy preparation is on.
    return true;
  }

  void addEventListener(Handler handler, MediaSourceEventListener eventListener);

  void removeEventListener(MediaSourceEventListener eventListener);

  void prepareSource(
      SourceInfoListener caller,
      @Nullable TransferListener transferListener,
      PlaybackSessionHolder playbackSessionHolder);

  void maybeThrowSourceInfoRefreshError() throws IOException;

  void enableSource(SourceInfoListener caller);

  void disableSource(SourceInfoListener caller);

  void releaseSource(SourceInfoListener caller);

  MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs);

  void releasePeriod(MediaPeriod mediaPeriod);

  /** Returns the current {@link MediaItem}. */
   MediaItem getMediaItem();

  /**
   * Sets the playlist metadata.
   *
   * @param mediaItem The playlist {@link MediaItem}.
   */
  default void setPlaylistMetadata(MediaItem mediaItem) {
      // Do nothing.
  }

  void removeDrmEventListener(DrmSessionEventListener eventListener);

  void addDrmEventListener(Handler handler, DrmSessionEventListener eventlistener);
}
