/*
 * Passes a record-event response to the wrapped ResultCallback, casting the success value to
 * String and forwarding failures unchanged.
 */
package app.brilanix;

import androidx.annotation.NonNull;

import app.callbacks.ResultCallback;

public final class RecordEventCallback implements ResultCallback {

  public final ResultCallback callback;

  public RecordEventCallback(ResultCallback resultCallback) {
    this.callback = resultCallback;
  }

  @Override
  public final void onFailure(@NonNull Throwable th) {
    callback.onFailure(th);
  }

  @Override
  public final void onSuccess(Object obj) {
    String str = (String) obj;
    callback.onSuccess(str);
  }
}
