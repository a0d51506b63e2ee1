/*
 * Forwards a create-payment-promise response to the wrapped ResultCallback, passing failures
 * through unchanged.
 */
package app.brilanix;

import androidx.annotation.NonNull;

import app.callbacks.ResultCallback;

public final class CreatePaymentPromiseCallback implements ResultCallback {

  public final ResultCallback callback;

  public CreatePaymentPromiseCallback(ResultCallback iResultCallback) {
    this.callback = iResultCallback;
  }

  @Override
  public final void onFailure(@NonNull Throwable th) {
    this.callback.onFailure(th);
  }

  @Override
  public final void onSuccess(Object obj) {
    // A success value that is not a String throws ClassCastException here, before the wrapped
    // callback is reached.
    String str = (String) obj;
    this.callback.onSuccess(str);
  }
}
