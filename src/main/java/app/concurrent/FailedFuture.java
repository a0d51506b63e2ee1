package app.concurrent;

import androidx.annotation.NonNull;

import com.google.common.util.concurrent.AbstractFuture;

/**
 * Always throws a NullPointerException, because throwing null does, so no failure can be recorded
 * here.
 */
public final class FailedFuture<V> extends AbstractFuture<V> {

  @Override
  public boolean setException(@NonNull Throwable throwable) {
    // Setting a failure is not supported on this future.
    throw null;
  }
}
