/*
 * Wraps another SeekMap and passes each call straight to it; isSeekable is final, while subclasses
 * may override getDurationUs and getSeekPoints.
 */
package app.audio.flac;

import androidx.media3.extractor.SeekMap;

/** {@link SeekMap} that forwards all methods to another {@link SeekMap}. */
public class ForwardingSeekMap implements SeekMap {

  public final SeekMap seekMap;

  public ForwardingSeekMap(SeekMap seekMap) {
    this.seekMap = seekMap;
  }

  @Override
  public final boolean isSeekable() {
    return seekMap.isSeekable();
  }

  @Override
  public long getDurationUs() {
    return seekMap.getDurationUs();
  }

  @Override
  public SeekMap.SeekPoints getSeekPoints(long timeUs) {
    return seekMap.getSeekPoints(timeUs);
  }
}
