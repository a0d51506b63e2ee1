/*
 * Decodes on its own thread and trades buffers with the caller through fixed pools and FIFO
 * queues, all guarded by one lock. The caller takes an input buffer with dequeueInputBuffer, fills
 * it and returns it with queueInputBuffer. The thread pairs each queued input with a free output
 * buffer, calls decode, and queues the result for dequeueOutputBuffer. Outputs go back to the pool
 * through releaseOutputBuffer. flush empties the queues and makes the next decode reset, while
 * release stops and joins the thread.
 */
package decoder;

import androidx.media3.decoder.DecoderInputBuffer;

import androidx.annotation.Nullable;

import java.util.ArrayDeque;

import util.Checks;

/**
 * Base class for decoders that decode input buffers into output buffers.
 *
 * @param <I> The type of input buffer.
 * @param <O> The type of output buffer.
 * @param <E> The type of exception that can be returned by {@link #decode(I, O, boolean)}.
 */
public abstract class SimpleDecoder<
        I extends CryptoException, O extends OutputBuffer, E extends DecoderException>
    implements Decoder {

  /**
   * This is the monitor for every mutable field below. The decode thread waits on it, and callers
   * notify it when work becomes possible.
   */
  public final Object lock;
  public final ArrayDeque<I> queuedInputBuffers;
  public final ArrayDeque<O> queuedOutputBuffers;
  /**
   * Works as a stack: the slots below availableInputBufferCount hold free buffers, which are taken
   * from the top and pushed back there.
   */
  public final I[] availableInputBuffers;
  public final O[] availableOutputBuffers;
  public int availableInputBufferCount;
  public int availableOutputBufferCount;
  /**
   * The one buffer handed out by dequeueInputBuffer and not yet queued, or null when none is out.
   */
  @Nullable public I inputBuffer;
  /**
   * The first decode error. Once it is set, the thread has stopped, and both dequeue methods and
   * queueInputBuffer rethrow it.
   */
  @Nullable public E exception;

  public final Thread decodeThread;

  /**
   * Set by flush. The decode thread clears it when it takes the next input and passes the old
   * value to decode as reset.
   */
  public boolean flushed;
  public boolean released;
  public long outputStartTimeUs;

  public SimpleDecoder(I[] inputBuffers, O[] outputBuffers) {
    lock = new Object();
    // -9223372036854775807L marks an unset start time.
    outputStartTimeUs = -9223372036854775807L;
    queuedInputBuffers = new ArrayDeque<>();
    queuedOutputBuffers = new ArrayDeque<>();
    availableInputBuffers = inputBuffers;
    availableInputBufferCount = inputBuffers.length;

    // These calls run inside the base constructor, before any subclass constructor body.
    for (int i = 0; i < availableInputBufferCount; ++i) {
      availableInputBuffers[i] = createInputBuffer();
    }

    availableOutputBuffers = outputBuffers;
    availableOutputBufferCount = outputBuffers.length;

    for (int i = 0; i < availableOutputBufferCount; ++i) {
      availableOutputBuffers[i] = createOutputBuffer();
    }

    // The thread starts at once and loops until decodeNextBuffer returns false, which happens
    // after release or a decode error.
    decodeThread =
        new Thread("ExoPlayer:SimpleDecoder") {
          @Override
          public final void run() {
            try {
              while (SimpleDecoder.this.decodeNextBuffer()) {}
            } catch (InterruptedException e) {
              throw new IllegalStateException(e);
            }
          }
        };
    decodeThread.start();
  }

  public final void queueInputBuffer(I inputBuffer) throws E {
    synchronized (lock) {
      if (exception != null) {
        throw exception;
      } else {
        // Only the exact buffer last returned by dequeueInputBuffer may be queued.
        Checks.checkArgument(inputBuffer == this.inputBuffer);
        queuedInputBuffers.addLast(inputBuffer);
        if (!queuedInputBuffers.isEmpty() && availableOutputBufferCount > 0) {
          lock.notify();
        }
        this.inputBuffer = null;
      }
    }
  }

  @Override
  public final void queueInputBuffer(DecoderInputBuffer inputBuffer) throws DecoderException {
    queueInputBuffer((I) inputBuffer);
  }

  @Override
  public final void setOutputStartTimeUs(long outputStartTimeUs) {
    synchronized (lock) {
      // Allowed only while every input buffer is back in the pool, or after a flush. For example,
      // with 2 buffers and one dequeued, the count is 1, so this throws unless the decoder has
      // been flushed.
      Checks.checkState(availableInputBufferCount == availableInputBuffers.length || flushed);
      this.outputStartTimeUs = outputStartTimeUs;
    }
  }

  @Override
  @Nullable
  public final Object dequeueInputBuffer() throws DecoderException {
    synchronized (lock) {
      if (exception != null) {
        throw exception;
      }
      Checks.checkState(inputBuffer == null);
      if (availableInputBufferCount == 0) {
        inputBuffer = null;
      } else {
        inputBuffer = availableInputBuffers[--availableInputBufferCount];
      }
      return inputBuffer;
    }
  }

  /** Creates an input buffer. */
  public abstract I createInputBuffer();

  /** Creates an output buffer. */
  public abstract O createOutputBuffer();

  public abstract E createUnexpectedDecodeException(Throwable error);

  /**
   * @param inputBuffer The buffer to decode.
   * @param outputBuffer The output buffer to populate with the decoded result.
   * @param reset Whether the decoder must be reset before decoding.
   * @return A decoder exception if decoding failed, otherwise null.
   */
  @Nullable
  public abstract E decode(I inputBuffer, O outputBuffer, boolean reset);

  @Override
  public final void flush() {
    synchronized (lock) {
      flushed = true;
      // The held buffer and every queued input are cleared and pushed back into the pool for
      // reuse.
      if (inputBuffer != null) {
        inputBuffer.clear();
        availableInputBuffers[availableInputBufferCount++] = inputBuffer;
        inputBuffer = null;
      }

      while (!queuedInputBuffers.isEmpty()) {
        CryptoException removed = queuedInputBuffers.removeFirst();
        removed.clear();
        availableInputBuffers[availableInputBufferCount++] = (I) removed;
      }

      // Outputs that were decoded but not yet dequeued are released. An output still in decode is
      // caught by the flushed check in decodeNextBuffer.
      while (!queuedOutputBuffers.isEmpty()) {
        ((OutputBuffer) queuedOutputBuffers.removeFirst()).release();
      }
    }
  }

  @Override
  public final void release() {
    synchronized (lock) {
      released = true;
      // The notify wakes a waiting thread so it sees released and returns. join then waits out any
      // decode already in progress.
      lock.notify();
    }

    try {
      decodeThread.join();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }

  public final boolean decodeNextBuffer() throws InterruptedException {
    boolean resetDecoder;
    CryptoException inputBuffer;
    OutputBuffer outputBuffer;
    synchronized (lock) {
      while (true) {
        if (released) {
          return false;
        }
        // Work needs both a queued input and a free output buffer. Otherwise the thread waits for
        // queueInputBuffer, releaseOutputBuffer or release to notify it.
        if (!queuedInputBuffers.isEmpty() && availableOutputBufferCount > 0) {
          inputBuffer = queuedInputBuffers.removeFirst();
          outputBuffer = availableOutputBuffers[--availableOutputBufferCount];
          resetDecoder = flushed;
          flushed = false;
          break;
        }
        lock.wait();
      }
    }
    DecoderException exception;
    boolean shouldBeSkipped;
    // When flag 4 is set, the output receives only that flag: no timestamp is copied and decode is
    // not called.
    if (inputBuffer.hasFlag(4)) {
      outputBuffer.addFlag(4);
    } else {
      long timeUs = inputBuffer.timeUs;
      outputBuffer.timeUs = timeUs;
      if (inputBuffer.hasFlag(134217728)) {
        outputBuffer.addFlag(134217728);
      }

      synchronized (lock) {
        // Example: with a start time of 1000 us, an input at 900 is marked skipped and an input at
        // 1000 is kept. A skipped buffer is still decoded.
        shouldBeSkipped = outputStartTimeUs != -9223372036854775807L && timeUs < outputStartTimeUs;
      }
      if (shouldBeSkipped) {
        outputBuffer.shouldBeSkipped = true;
      }
      // A RuntimeException or OutOfMemoryError thrown by decode becomes an E, just like a returned
      // error.
      try {
        exception = decode((I) inputBuffer, (O) outputBuffer, resetDecoder);
      } catch (RuntimeException e) {
        exception = createUnexpectedDecodeException(e);
      } catch (OutOfMemoryError e) {
        exception = createUnexpectedDecodeException(e);
      }

      if (exception != null) {
        synchronized (lock) {
          this.exception = (E) exception;
        }
        return false;
      }
    }

    synchronized (lock) {
      // A flush during decode makes this output stale, so it is released instead of queued. The
      // input goes back to the pool in every case.
      if (flushed) {
        outputBuffer.release();
      } else if (outputBuffer.shouldBeSkipped) {
        outputBuffer.release();
      } else {
        queuedOutputBuffers.addLast((O) outputBuffer);
      }

      inputBuffer.clear();
      availableInputBuffers[availableInputBufferCount++] = (I) inputBuffer;
    }

    return true;
  }

  @Override
  @Nullable
  public final O dequeueOutputBuffer() throws E {
    synchronized (lock) {
      if (exception != null) {
        throw exception;
      }
      if (queuedOutputBuffers.isEmpty()) {
        return null;
      }

      return queuedOutputBuffers.removeFirst();
    }
  }

  public final void releaseOutputBuffer(O outputBuffer) {
    synchronized (lock) {
      outputBuffer.clear();
      // A freed output can unblock a decode thread that is waiting only for an output buffer.
      availableOutputBuffers[availableOutputBufferCount++] = outputBuffer;
      if (!queuedInputBuffers.isEmpty() && availableOutputBufferCount > 0) {
        lock.notify();
      }
    }
  }
}
