/*
 * Relays the outcome of a marketing opt-in update to a CompositeCallback; a successful response
 * string is passed on untouched.
 */
package app.estatement2;

import androidx.annotation.NonNull;

import app.api.SessionExpiredError;

import app.callbacks.CallbackFactory.CompositeCallback;
import app.callbacks.ResultCallback;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.api.ApiException;

@Instrumented
public final class MarketingOptInCallback implements ResultCallback<String> {

  public final CompositeCallback callback;

  public MarketingOptInCallback(EStatementService eStatementService, CompositeCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onSuccess(String reference) {
    callback.onSuccess(reference);
  }

  @Override
  public void onFailure(@NonNull Throwable t) {
    // A SessionExpiredError is repackaged as an ApiException carrying its error code and
    // description, so downstream handling treats an expired session like any other API error; all
    // other failures go through as received.
    if (t instanceof SessionExpiredError) {
      //check for session
      SessionExpiredError error = (SessionExpiredError) t;
      callback.onFailure(new ApiException(error.getErrorCode(), error.getErrorDescription()));
    } else {
      callback.onFailure(t);
    }
  }
}
