/*
 * Handles a successful auth status reply. It stores the reply's access token as the manager's
 * sessionId and in preferences, then starts device profiling with a TmxCheckCallback bound to the
 * same manager and delegate. Failures go straight to delegate.
 */
package app.auth.session;

import androidx.annotation.NonNull;

import auth.AuthStatusResponse;

import app.callbacks.CallbackFactory.CompositeCallback;
import app.callbacks.ResultCallback;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class TokenCallback implements ResultCallback {
  public final TmxSessionManager owner;

  public final CompositeCallback delegate;

  public TokenCallback(TmxSessionManager owner, CompositeCallback delegate) {
    this.owner = owner;
    this.delegate = delegate;
  }

  @Override
  public void onFailure(@NonNull Throwable t) {
    this.delegate.onFailure(t);
  }

  @Override
  public void onSuccess(Object result) {
    String accessToken = ((AuthStatusResponse) result).accessToken;
    this.owner.sessionId = accessToken;
    this.owner.preferences.accessToken = accessToken;
    this.owner.authClient.profileDevice(this.owner.new TmxCheckCallback(this.delegate));
  }
}
