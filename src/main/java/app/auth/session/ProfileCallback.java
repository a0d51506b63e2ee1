/*
 * Continues sign-in after the device check run by its TmxCheckCallback parent. On success it
 * copies the owning manager's sessionId into the BankAccountRepository and posts an empty JSON
 * body to the profile-retrieval endpoint. The reply goes through DetailsResponseCallback to an
 * AccountSignInCallback that reports to the parent's delegate. Failures go straight to that
 * delegate.
 */
package app.auth.session;

import androidx.annotation.NonNull;

import app.auth.callbacks.ApiClient2;

import app.bank.repository.AccountSignInCallback;
import app.bank.repository.BankAccountRepository;

import app.callbacks.CallbackFactory.CompositeCallback;
import app.callbacks.ResultCallback;

import com.newrelic.agent.android.instrumentation.Instrumented;

import org.json.JSONObject;

import signin.SignInApi;
import app.response.DetailsResponseCallback;

import app.auth.session.TmxSessionManager.TmxCheckCallback;

@Instrumented
public final class ProfileCallback implements ResultCallback {
  public final TmxCheckCallback parent;

  public ProfileCallback(TmxCheckCallback parent) {
    this.parent = parent;
  }

  @Override
  public void onFailure(@NonNull Throwable t) {
    this.parent.delegate.onFailure(t);
  }

  @Override
  public void onSuccess(Object result) {
    String value = (String) result;
    TmxSessionManager owner = this.parent.owner;
    BankAccountRepository sessionStore = owner.sessionStore;
    CompositeCallback delegate = this.parent.delegate;
    // The repository receives the id that TokenCallback stored from the access token, and it gets
    // it before the profile request is posted.
    sessionStore.sessionId = owner.sessionId;
    SignInApi profileApi = sessionStore.signInApi;
    AccountSignInCallback signInCallback = new AccountSignInCallback(sessionStore, delegate);
    ApiClient2 apiClient = profileApi.apiClient;
    JSONObject body = new JSONObject();
    apiClient.post(new DetailsResponseCallback(signInCallback), "mobile/v1/profile/retrieveProfile", body);
  }
}
