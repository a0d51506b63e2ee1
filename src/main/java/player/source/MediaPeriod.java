/*
 * Declares one loadable piece of media within a source: prepare it with a Callback2 and a start
 * position, then query its track groups, bind track selections to sample streams, and buffer,
 * discard, read discontinuities and seek by position. Callback2 adds onPrepared to the
 * SequenceableLoader callback this interface inherits.
 */
package player.source;

import androidx.media3.exoplayer.SeekParameters;
import androidx.media3.exoplayer.source.SampleStream;
import androidx.media3.exoplayer.source.SequenceableLoader;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;

import java.io.IOException;

public interface MediaPeriod extends SequenceableLoader {

  /** Callback notified when a {@link MediaPeriod} has been prepared. */
  interface Callback2 extends SequenceableLoader.Callback<MediaPeriod> {
    void onPrepared(MediaPeriod mediaPeriod);
  }

  void prepare(Callback2 callback, long positionUs);

  void maybeThrowPrepareError() throws IOException;

  TrackGroupArray getTrackGroups();

  long selectTracks(
      ExoTrackSelection[] selections,
      boolean[] mayRetainStreamFlags,
      SampleStream[] streams,
      boolean[] streamResetFlags,
      long positionUs);

  void discardBuffer(long positionUs, boolean toKeyframe);

  long readDiscontinuity(long positionUs);

  long getBufferedPositionUs();

  long seekToUs(long positionUs, SeekParameters seekParameters);
}
