/*
 * Adapts a CompositeCallback to ResultCallback. Failures pass through unchanged. A success result
 * is cast to String before it is forwarded, so a non-String result throws ClassCastException
 * inside onSuccess.
 */
package app.auth.session;

import androidx.annotation.NonNull;

import app.callbacks.CallbackFactory.CompositeCallback;
import app.callbacks.ResultCallback;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class DelegatingCallback implements ResultCallback {
  public final CompositeCallback delegate;

  public DelegatingCallback(CompositeCallback delegate) {
    this.delegate = delegate;
  }

  @Override
  public void onFailure(@NonNull Throwable t) {
    this.delegate.onFailure(t);
  }

  @Override
  public void onSuccess(Object result) {
    String value = (String) result;
    this.delegate.onSuccess(value);
  }
}
