/*
 * Describes a FLAC stream's STREAMINFO values, either decoded from raw bytes or passed in
 * directly, and turns them into a media3 Format. Both constructors derive sampleRateCode and
 * bitsPerSampleCode through the static lookup methods, so the codes always match the stored rate
 * and depth. getDurationUs works from totalSamples and sampleRate. createFormat merges the
 * stream's own metadata with ID3 metadata and stores the caller's header bytes as initialization
 * data.
 */
package app.audio.flac;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.Metadata;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.common.util.Util;

import androidx.annotation.Nullable;

import java.util.Collections;

/**
 * Holder for FLAC stream info.
 */
public final class FlacStreamInfo {

  /**
   * Byte length of the stream marker; createFormat writes to the byte just after it.
   */
  private static final int STREAM_MARKER_SIZE = 4;

  public final int minBlockSize;
  public final int maxBlockSize;
  public final int minFrameSize;
  public final int maxFrameSize;
  public final int sampleRate;
  public final int channels;
  public final int bitsPerSample;
  public final long totalSamples;
  @Nullable public final SeekTable seekTable;
  /**
   * Metadata of the stream, or null if this info is not known.
   */
  @Nullable public final Metadata metadata;

  public final int sampleRateCode;
  public final int bitsPerSampleCode;

  /**
   * Reads 144 bits (18 bytes) in a fixed order, and each read advances the position, so reordering
   * any read would shift every later field.
   */
  public FlacStreamInfo(int streamInfoOffset, byte[] streamInfoData) {
    ParsableBitArray scratch = new ParsableBitArray(streamInfoData, streamInfoData.length);
    // The offset is given in bytes, so the bit position is eight times it.
    scratch.setPosition(streamInfoOffset * 8);
    minBlockSize = scratch.readBits(16);
    maxBlockSize = scratch.readBits(16);
    minFrameSize = scratch.readBits(24);
    maxFrameSize = scratch.readBits(24);
    sampleRate = scratch.readBits(20);
    sampleRateCode = sampleRateToCode(sampleRate);
    // Counts are stored minus one: raw 1 gives 2 channels, and raw 15 gives 16 bits per sample,
    // which maps to code 4.
    channels = scratch.readBits(3) + 1;
    bitsPerSample = scratch.readBits(5) + 1;
    bitsPerSampleCode = bitsPerSampleToCode(bitsPerSample);
    // A 36-bit sample count; zero makes getDurationUs report C.TIME_UNSET.
    totalSamples = scratch.readBitsToLong(36);
    seekTable = null; // Unknown.
    metadata = null; // Unknown.
  }

  /**
   * Takes known values as they are, with no range checks; the codes are still derived and become
   * -1 for a rate or depth outside the tables.
   */
  public FlacStreamInfo(
      int minBlockSize,
      int maxBlockSize,
      int minFrameSize,
      int maxFrameSize,
      int sampleRate,
      int channels,
      int bitsPerSample,
      long totalSamples,
      @Nullable SeekTable seekTable,
      @Nullable Metadata vorbisCommentMetadata) {
    this.minBlockSize = minBlockSize;
    this.maxBlockSize = maxBlockSize;
    this.minFrameSize = minFrameSize;
    this.maxFrameSize = maxFrameSize;
    this.sampleRate = sampleRate;
    this.sampleRateCode = sampleRateToCode(sampleRate);
    this.channels = channels;
    this.bitsPerSample = bitsPerSample;
    this.bitsPerSampleCode = bitsPerSampleToCode(bitsPerSample);
    this.totalSamples = totalSamples;
    this.seekTable = seekTable;
    this.metadata = vorbisCommentMetadata;
  }

  public long getDurationUs() {
    // Multiplies before dividing to keep precision: 441,000 samples at 44,100 Hz gives
    // 441,000,000,000 / 44,100 = 10,000,000 µs. A 36-bit count times one million still fits in a
    // long.
    return totalSamples == 0 ? C.TIME_UNSET : (totalSamples * C.MICROS_PER_SECOND) / sampleRate;
  }

  /** Maps a sample rate in Hz to its code, or -1 if it has none. */
  public static int sampleRateToCode(int sampleRateHz) {
    // For example, 44,100 maps to 9, while 11,025 falls to the default -1.
    return switch (sampleRateHz) {
      case 88_200 -> 1;
      case 176_400 -> 2;
      case 192_000 -> 3;
      case 8_000 -> 4;
      case 16_000 -> 5;
      case 22_050 -> 6;
      case 24_000 -> 7;
      case 32_000 -> 8;
      case 44_100 -> 9;
      case 48_000 -> 10;
      case 96_000 -> 11;
      default -> -1;
    };
  }

  /**
   * Maps a bit depth to its code, or -1 if it has none: 16 gives 4, 24 gives 6 and 17 gives -1.
   */
  public static int bitsPerSampleToCode(int bitsPerSample) {
    return switch (bitsPerSample) {
      case 8 -> 1;
      case 12 -> 2;
      case 16 -> 4;
      case 20 -> 5;
      case 24 -> 6;
      case 32 -> 7;
      default -> -1;
    };
  }

  /**
   * The array must be longer than four bytes. The whole byte is overwritten with 0x80, so its low
   * seven bits become zero. The same array is then kept as the format's only initialization data.
   */
  public Format createFormat(
      byte[] streamMarkerAndInfoBlock, @Nullable Metadata id3Metadata) {
    // Sets the high bit of the block header byte that follows the stream marker.
    streamMarkerAndInfoBlock[STREAM_MARKER_SIZE] = -128;

    // A zero maxFrameSize means unknown, so -1 (Format.NO_VALUE) leaves the maximum input size
    // unset.
    int maxInputSize = maxFrameSize > 0 ? maxFrameSize : -1;
    // Stream metadata comes first with the ID3 entries appended after it; with no stream metadata,
    // the ID3 metadata is used alone, and it may be null.
    Metadata metadata = (this.metadata != null)
        ? this.metadata.copyWithAppendedEntriesFrom(id3Metadata)
        : id3Metadata;
    Format.Builder builder = new Format.Builder();
    builder.setSampleMimeType(MimeTypes.normalizeMimeType("audio/flac"));
    builder.setMaxInputSize(maxInputSize);
    builder.setChannelCount(channels);
    builder.setSampleRate(sampleRate);
    // Util.getPcmEncoding gives the little-endian encodings.
    builder.setPcmEncoding(Util.getPcmEncoding(
        bitsPerSample));
    builder.setInitializationData(
        Collections.singletonList(streamMarkerAndInfoBlock));
    builder.setMetadata(metadata);
    return builder.build();
  }

  /** A seek table. */
  public static final class SeekTable {

    /**
     * Parallel arrays in which entry i pairs a sample number with a byte offset; the constructor
     * keeps the given arrays without copying them.
     */
    public final long[] sampleNumbers;
    public final long[] byteOffsets;

    public SeekTable(long[] sampleNumbers, long[] byteOffsets) {
      this.sampleNumbers = sampleNumbers;
      this.byteOffsets = byteOffsets;
    }
  }
}
