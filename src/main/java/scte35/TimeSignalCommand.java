package scte35;

import androidx.media3.common.C;
import androidx.media3.common.util.ParsableByteArray;

public final class TimeSignalCommand extends SpliceCommand {

  /** The PTS time of the time signal. */
  public final long ptsTime;

  /** The value of {@link #ptsTime}, converted to the timebase of the media stream. */
  public final long playbackPositionUs;

  public TimeSignalCommand(

      long ptsTime,
      long playbackPositionUs) {
    super();
    this.ptsTime = ptsTime;
    this.playbackPositionUs = playbackPositionUs;
  }

  /** Parses a splice_time() in {@code data}, given {@code ptsAdjustment}. */
  public static long parsePts(long ptsAdjustment, ParsableByteArray data) {
    // When time_specified_flag is clear, only one byte is consumed and the marker is returned.
    long ptsTime = C.TIME_UNSET; // time not specified
    long firstByte = data.readUnsignedByte();
    if ((firstByte & 0x80) != 0) { // flag set: a 33-bit time follows
      // The low bit of the first byte is bit 32, and the next four bytes hold bits 31-0.
      long ptsTimeFirstBytes = (firstByte & 0x1) << 32;
      ptsTimeFirstBytes |= data.readUnsignedInt();
      ptsTime = ptsAdjustment + ptsTimeFirstBytes;
      // Masks the sum to 33 bits, so it wraps like the PTS clock. For example, 0x1FFFFFFFF + 2
      // becomes 1.
      ptsTime = ptsTime & 0x01FFFFFFFFL;
    }
    return ptsTime;
  }

  @Override
  public final String toString() {
    return "SCTE-35 TimeSignalCommand { "
        + "ptsTime="
        + ptsTime
        + ", playbackPositionUs= "
        + playbackPositionUs
        + " }";
  }
}
