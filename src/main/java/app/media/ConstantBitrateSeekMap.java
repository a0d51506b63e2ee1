/*
 * Maps playback times to byte offsets for audio stored as fixed-size blocks after a data start
 * offset, serving as a media3 SeekMap. The constructor counts the whole blocks in the input and
 * derives the total duration from that count. getSeekPoints converts a time into a block index and
 * clamps it to the valid range. It returns the block at or before that time, plus the next block
 * when the time falls inside the first one. framesToUs is the shared conversion from blocks to
 * time.
 */
package app.media;

import androidx.media3.common.C;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

import java.math.RoundingMode;

import androidx.media3.common.util.Util;

public final class ConstantBitrateSeekMap implements SeekMap {

  public final TrackInfo trackInfo;
  public final int bytesPerFrame;
  public final long dataStartPosition;
  public final long durationUs;
  public final long frameCount;

  public ConstantBitrateSeekMap(
      TrackInfo trackInfo,
      int bytesPerFrame,
      long firstFrameOffset,
      long inputLength) {
    this.trackInfo = trackInfo;
    this.bytesPerFrame = bytesPerFrame;
    this.dataStartPosition = firstFrameOffset;

    // Number of whole blocks between the data start and the end of the input.
    frameCount = (inputLength - firstFrameOffset) / trackInfo.blockSize;
    durationUs = framesToUs(frameCount);
  }

  public long framesToUs(long numFrames) {
    // Computes numFrames * bytesPerFrame * 1,000,000 / sampleRate, rounded down. scaleLargeValue
    // keeps the large intermediate product from overflowing.
    return Util.scaleLargeValue(numFrames * bytesPerFrame, C.MICROS_PER_SECOND, trackInfo.sampleRate, RoundingMode.DOWN);
  }

  @Override
  public SeekPoints getSeekPoints(long timeUs) {
    // This is the inverse of framesToUs, using integer division. It is clamped so that times
    // before zero map to frame 0 and times past the end map to the last frame.
    final long targetFrame =
        Util.constrainValue(
            trackInfo.sampleRate * timeUs / (bytesPerFrame * C.MICROS_PER_SECOND),
            /* min= */ 0,
            frameCount - 1);

    long firstSeekFrameIndex = targetFrame * trackInfo.blockSize;
    long firstSeekPointUs = framesToUs(targetFrame);
    SeekPoint firstSeekPoint =
        new SeekPoint(
            firstSeekPointUs,
            dataStartPosition + firstSeekFrameIndex);
    // One point is enough when the target block starts at or after timeUs, or when it is the last
    // block and has no successor.
    if (firstSeekPointUs >= timeUs || targetFrame == frameCount - 1) {
      return new SeekPoints(firstSeekPoint, firstSeekPoint);
    }

    long secondSeekFrameIndex =
        (targetFrame + 1) * trackInfo.blockSize;
    long secondSeekPointUs = framesToUs(targetFrame + 1);

    SeekPoint secondSeekPoint =
        new SeekPoint(
            secondSeekPointUs,
            dataStartPosition + secondSeekFrameIndex);
    return new SeekPoints(firstSeekPoint, secondSeekPoint);
  }

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }
}
