package decoder;

import androidx.media3.decoder.DecoderInputBuffer;

import androidx.annotation.Nullable;

/**
 * A media decoder.
 *
 * @param <I> The type of buffer that must be passed to {@link #queueInputBuffer(DecoderInputBuffer)}.
 * @param <O> The type of buffer that will be returned by {@link #dequeueOutputBuffer()}.
 * @param <E> The type of exception thrown on a decoding error.
 */
public interface Decoder<I, O, E extends DecoderException> {

  /**
   * Returns null when no input buffer is free.
   */
  @Nullable
  I dequeueInputBuffer() throws E;

  void queueInputBuffer(DecoderInputBuffer inputBuffer) throws DecoderException;

  /**
   * Returns null when no decoded output is ready yet.
   */
  @Nullable
  O dequeueOutputBuffer() throws E;

  void setOutputStartTimeUs(long outputStartTimeUs);

  void flush();

  void release();
}
