/*
 * Unchecked exception that AppInitializer throws around class lookup and component creation
 * failures, keeping the original throwable as the cause where one exists.
 */
package app.startup;

import androidx.annotation.NonNull;

/** An exception thrown when an initialization error occurs. */
public final class InitializationException extends RuntimeException {

  public InitializationException(@NonNull String message) {
    super(message);
  }

  public InitializationException(@NonNull Throwable throwable) {
    super(throwable);
  }

  public InitializationException(@NonNull String message, @NonNull Throwable throwable) {
    super(message, throwable);
  }
}
