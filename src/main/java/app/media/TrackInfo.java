package app.media;

public final class TrackInfo {

  public final int channels;

  /** Frames per second. */
  public final int sampleRate;

  /** Size of one block in bytes. */
  public final int blockSize;

  public final int bitsPerSample;

  /**
   * The array is kept by reference, so later changes by the caller show through.
   */
  public final byte[] codecData;

  // The format type is accepted but not stored.
  public TrackInfo(
      int formatType,
      int channels,
      int sampleRate,
      int blockSize,
      int bitsPerSample,
      byte[] codecData) {

    this.channels = channels;
    this.sampleRate = sampleRate;
    // ConstantBitrateSeekMap divides by blockSize, so zero throws ArithmeticException there.
    this.blockSize = blockSize;
    this.bitsPerSample = bitsPerSample;
    this.codecData = codecData;
  }
}
