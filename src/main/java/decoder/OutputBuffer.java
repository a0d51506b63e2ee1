package decoder;

public abstract class OutputBuffer extends decoder.FlagHolder {

  /** The timestamp of the output buffer. */
  public long timeUs;

  /**
   * Set when the buffer's time is before the output start time.
   */
  public boolean shouldBeSkipped;

  /**
   * Clears the buffer.
   *
   * @see decoder.FlagHolder#flags
   */
  public void clear() {
    // Resets every field so the buffer can be handed out again.
    flags = 0;
    timeUs = 0;
    shouldBeSkipped = false;
  }

  /** Releases the buffer. */
  public abstract void release();
}
