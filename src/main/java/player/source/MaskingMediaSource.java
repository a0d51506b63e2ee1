/*
 * Puts a MaskingTimeline between a child MediaSource and the player, so that a window and a period
 * exist before the child reports its real timeline. When the first real timeline arrives,
 * refreshTimeline may record which real window and period uids the placeholder ids stand for.
 * MaskingTimeline, createPeriod and getMaskedMediaPeriodId then translate between the two. A
 * period requested before then waits as pendingPeriod; once its uid resolves, it gets a clamped
 * start position and a child period. The child is prepared by prepareChildSource unless isAtomic,
 * or by a createPeriod that arrives before any timeline.
 */
package player.source;

import android.util.Pair;

import androidx.annotation.Nullable;

import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;

import upstream.Allocator;

import util.Assertions;

import java.util.Objects;

/**
 * Wraps a media source and exposes a masking timeline, starting with a placeholder timeline until
 * the real timeline of the wrapped source is known.
 */
public final class MaskingMediaSource extends BaseMediaSource {

  public final Timeline.Window window;
  public final Timeline.Period period;
  /**
   * True only when lazy preparation was requested and the child can update its media item. It
   * stops prepareChildSource from preparing the child, which leaves that to createPeriod.
   */
  public final boolean isAtomic;

  public MaskingTimeline timeline;
  @Nullable public MaskingMediaPeriod pendingPeriod;
  public boolean prepared;
  public boolean timelineReceived;
  public boolean timelineInitialized;

  /**
   * Creates a new masking media source.
   *
   * @param mediaSource The media source to wrap.
   * @param useLazyPreparation Whether to use lazy preparation.
   */
  public MaskingMediaSource(MediaSource mediaSource, boolean useLazyPreparation) {
    super(mediaSource);
    this.isAtomic = useLazyPreparation && mediaSource.canUpdateMediaItem();
    window = new Timeline.Window();
    period = new Timeline.Period();
    // A child that supplies an initial timeline needs no placeholder, so null replaced uids are
    // recorded, and timelineInitialized makes refreshTimeline keep them.
    @Nullable Timeline initialTimeline = mediaSource.getInitialTimeline();
    if (initialTimeline != null) {
      timeline = new MaskingTimeline(initialTimeline, null, null);
      timelineInitialized = true;
    } else {
      MediaItem mediaItem = mediaSource.getMediaItem();
      // Otherwise the placeholder's own uids are recorded as replaced. refreshTimeline swaps them
      // for the real ones when the first timeline is non-empty.
      timeline =
          new MaskingTimeline(
              new PlaceholderTimeline(mediaItem), Timeline.Window.p, MaskingTimeline.placeholderUid);
    }
  }

  @Override
  public final void refreshTimeline(Timeline newTimeline) {
    MediaSource.MediaPeriodId idForPreparation;
    // After the first timeline, the recorded uids carry over. A pending period that is still held
    // only has its start override re-clamped against the new durations, and no period is created
    // here.
    if (timelineReceived) {
      MaskingTimeline oldTimeline = timeline;
      timeline =
          new MaskingTimeline(
              newTimeline, oldTimeline.replacedWindowId, oldTimeline.replacedPeriodUid);
      if (pendingPeriod != null) {
        long pendingPeriodTimeUs = pendingPeriod.preparePositionOverrideUs;
        maybeUpdateStartPosition(pendingPeriodTimeUs);
      }
      idForPreparation = null;
    } else if (newTimeline.isEmpty()) {
      timeline =
          timelineInitialized
              ? new MaskingTimeline(
                  newTimeline, timeline.replacedWindowId, timeline.replacedPeriodUid)
              : new MaskingTimeline(
                  newTimeline, Timeline.Window.p, MaskingTimeline.placeholderUid);
      idForPreparation = null;
    } else {
      newTimeline.getWindow(/* windowIndex= */ 0, window);
      long windowDefaultStartPositionUs = window.k;
      Object windowUid = window.a;
      long windowPositionUs;

      if (pendingPeriod != null) {
        // Converts the pending period's preparePositionUs into a window position by adding a value
        // read from its period in the old masking timeline, which still answers for the
        // placeholder uid.
        long periodTimeUs = pendingPeriod.preparePositionUs;
        timeline.getPeriodByUid(pendingPeriod.id.periodUid, period);
        windowPositionUs = period.e + periodTimeUs;
        timeline.getWindow(/* windowIndex= */ 0, window, 0L);
        // Keep the new default position if the pending period started at the old default position.
        if (windowPositionUs == window.k) {
          windowPositionUs = windowDefaultStartPositionUs;
        }
      } else {
        windowPositionUs = windowDefaultStartPositionUs;
      }

      Pair<Object, Long> periodPosition =
          newTimeline.getPeriodPositionUs(window, period, /* windowIndex= */ 0, windowPositionUs);
      Object maskingPeriodUid = periodPosition.first;
      long periodPositionUs = periodPosition.second;
      // On a first real timeline with no initial one, the new window uid and the uid of the period
      // at the chosen position become the uids hidden behind the placeholders.
      timeline =
          timelineInitialized
              ? new MaskingTimeline(
                  newTimeline, timeline.replacedWindowId, timeline.replacedPeriodUid)
              : new MaskingTimeline(newTimeline, windowUid, maskingPeriodUid);

      // If we have a pending period update it now it can be prepared if necessary.
      if (pendingPeriod != null && maybeUpdateStartPosition(periodPositionUs)) {
        MediaSource.MediaPeriodId mediaPeriodId = pendingPeriod.id;
        Object periodUid = mediaPeriodId.periodUid;
        // The child never sees the placeholder uid: it is swapped for the recorded real uid, and
        // any other uid passes through unchanged. Nothing is created when maybeUpdateStartPosition
        // returned false because the uid did not resolve.
        idForPreparation =
            mediaPeriodId.copyWithPeriodUid(
                timeline.replacedPeriodUid != null
                        && periodUid.equals(MaskingTimeline.placeholderUid)
                    ? timeline.replacedPeriodUid
                    : periodUid);
      } else {
        idForPreparation = null;
      }
    }
    timelineInitialized = true;
    timelineReceived = true;
    refreshSourceInfo(timeline);
    if (idForPreparation != null) {
      pendingPeriod.createPeriod(idForPreparation);
    }
  }

  @Override
  public final void prepareChildSource() {
    if (!isAtomic) {
      prepared = true;
      prepareWrappedSource();
    }
  }

  @Override
  public final void releaseSourceInternal() {
    // Clearing these makes the next preparation wait for a fresh timeline, while
    // timelineInitialized and the recorded uids survive the release and are reused.
    prepared = false;
    timelineReceived = false;
    super.releaseSourceInternal();
  }

  @Override
  public final MaskingMediaPeriod createPeriod(
      MediaSource.MediaPeriodId mediaPeriodId, Allocator allocator, long startPositionUs) {
    MaskingMediaPeriod mediaPeriod =
        new MaskingMediaPeriod(mediaPeriodId, allocator, startPositionUs);
    Assertions.checkState(mediaPeriod.mediaSource == null);
    mediaPeriod.mediaSource = mediaSource;
    // When a timeline is already known, the child period is created at once under the real uid.
    // Otherwise the period waits as the single pendingPeriod, replacing any earlier one, and
    // triggers preparation of the child if needed.
    if (this.timelineReceived) {
      Object periodUid = mediaPeriodId.periodUid;
      MediaSource.MediaPeriodId mediaPeriodId2 =
          mediaPeriodId.copyWithPeriodUid(
              timeline.replacedPeriodUid != null
                      && periodUid.equals(MaskingTimeline.placeholderUid)
                  ? timeline.replacedPeriodUid
                  : periodUid);
      mediaPeriod.createPeriod(mediaPeriodId2);
    } else {
      this.pendingPeriod = mediaPeriod;
      if (!this.prepared) {
        this.prepared = true;
        prepareWrappedSource();
      }
    }
    return mediaPeriod;
  }

  @Override
  public final void releasePeriod(MediaPeriod mediaPeriod) {
    MaskingMediaPeriod maskingMediaPeriod = (MaskingMediaPeriod) mediaPeriod;
    if (maskingMediaPeriod.mediaPeriod != null) {
      MediaSource mediaSource = maskingMediaPeriod.mediaSource;
      mediaSource.getClass();
      mediaSource.releasePeriod(maskingMediaPeriod.mediaPeriod);
    }
    if (mediaPeriod == pendingPeriod) {
      pendingPeriod = null;
    }
  }

  @Override
  public final void setPlaylistMetadata(MediaItem mediaItem) {
    // Once initialized, the underlying timeline is wrapped in a PlaylistMetadataTimeline for the
    // new item and the recorded uids are kept. Before that, a fresh PlaceholderTimeline for the
    // item replaces the old one.
    timeline =
        timelineInitialized
            ? new MaskingTimeline(
                new PlaylistMetadataTimeline(timeline.timeline, mediaItem),
                timeline.replacedWindowId,
                timeline.replacedPeriodUid)
            : new MaskingTimeline(
                new PlaceholderTimeline(mediaItem),
                Timeline.Window.p,
                MaskingTimeline.placeholderUid);
    mediaSource.setPlaylistMetadata(mediaItem);
  }

  @Override
  @Nullable
  public final MediaSource.MediaPeriodId getMaskedMediaPeriodId(MediaSource.MediaPeriodId id) {
    Object periodUid = id.periodUid;
    Object replacedPeriodUid = timeline.replacedPeriodUid;
    return id.copyWithPeriodUid(
        replacedPeriodUid != null && replacedPeriodUid.equals(periodUid)
            ? MaskingTimeline.placeholderUid
            : periodUid);
  }

  /**
   * Needs a non-null pendingPeriod, and returns false without storing anything when its uid is not
   * in the timeline. Otherwise it clamps below the duration and stores the override. With a
   * duration of 10000000, both 12000000 and 10000000 become 9999999, and 5000000 stays. A duration
   * of 0 gives max(0, -1) = 0. C.TIME_UNSET leaves the value unchanged.
   */
  public final boolean maybeUpdateStartPosition(long startPositionUs) {
    MaskingMediaPeriod mediaPeriod = pendingPeriod;
    int maskingPeriodIndex = timeline.getIndexOfPeriod(mediaPeriod.id.periodUid);
    if (maskingPeriodIndex == C.INDEX_UNSET) {
      // The period is not available yet.
      return false;
    }
    long maskingPeriodDurationUs =
        this.timeline.getPeriod(maskingPeriodIndex, period, false).d;
    if (maskingPeriodDurationUs != C.TIME_UNSET) {
      long maxStartPositionUs = maskingPeriodDurationUs - 1;
      if (startPositionUs >= maskingPeriodDurationUs) {
        startPositionUs = Math.max(0, maxStartPositionUs);
      }
    }
    mediaPeriod.preparePositionOverrideUs = startPositionUs;
    return true;
  }

  /** Timeline that hides the real window and period uids behind placeholder uids. */
  public static final class MaskingTimeline extends ForwardingTimeline {

    @Nullable public final Object replacedWindowId;

    /** Uid exposed in place of the replaced period uid. */
    public static final Object placeholderUid = new Object();

    @Nullable public final Object replacedPeriodUid;

    public MaskingTimeline(
        Timeline timeline, @Nullable Object replacedWindowId, @Nullable Object replacedPeriodUid) {
      super(timeline);
      this.replacedWindowId = replacedWindowId;
      this.replacedPeriodUid = replacedPeriodUid;
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
      // placeholderUid is looked up as the recorded real uid. With no recorded uid it is passed on
      // unchanged, and a PlaceholderTimeline resolves it to index 0.
      if (placeholderUid.equals(uid)) {
        Object replaced = replacedPeriodUid;
        if (replaced != null) {
          uid = replaced;
        }
      }
      return timeline.getIndexOfPeriod(uid);
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
      timeline.getPeriod(periodIndex, period, setIds);
      if (Objects.equals(period.b, replacedPeriodUid) && setIds) {
        period.b = placeholderUid;
      }
      return period;
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
      Object uid = timeline.getUidOfPeriod(periodIndex);
      return Objects.equals(uid, replacedPeriodUid) ? placeholderUid : uid;
    }

    @Override
    public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
      timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
      if (Objects.equals(window.a, replacedWindowId)) {
        window.a = Window.p;
      }
      return window;
    }
  }

  /** Placeholder timeline with a single window and a single period of unknown duration. */
  public static final class PlaceholderTimeline extends Timeline {

    public final MediaItem window;

    public PlaceholderTimeline(MediaItem window) {
      this.window = window;
    }

    @Override
    public int h() {
      return 1;
    }

    @Override
    public Window getWindow(int windowIndex, Window outWindow, long defaultPositionProjectionUs) {
      Object window = Window.p;
      outWindow.b(
          this.window,
          C.TIME_UNSET,
          C.TIME_UNSET,
          C.TIME_UNSET,
          false,
          true,
          null,
          0,
          C.TIME_UNSET);
      outWindow.a = window;
      outWindow.j = true;
      return outWindow;
    }

    @Override
    public int o() {
      return 1;
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
      // Ids are filled only when setIds is true. The duration is C.TIME_UNSET, which is why
      // maybeUpdateStartPosition leaves start positions unclamped for a placeholder period.
      period.set(
          setIds ? Integer.valueOf(0) : null,
          setIds ? MaskingTimeline.placeholderUid : null,
          0,
          C.TIME_UNSET,
          0,
          AdPlaybackState.c,
          true);
      return period;
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
      return uid == MaskingTimeline.placeholderUid ? 0 : C.INDEX_UNSET;
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
      return MaskingTimeline.placeholderUid;
    }
  }
}
