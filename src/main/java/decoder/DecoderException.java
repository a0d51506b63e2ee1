/*
 * Checked exception for decode failures, built from a message, a nullable cause, or both.
 */
package decoder;

import androidx.annotation.Nullable;

public class DecoderException extends Exception {

  public DecoderException(String message) {
    super(message);
  }

  public DecoderException(@Nullable Throwable cause) {
    super(cause);
  }

  public DecoderException(String message, @Nullable Throwable cause) {
    super(message, cause);
  }
}
