/*
 * Runs once the one-time code sent by TmxSessionManager.validateCode has been accepted. It
 * dispatches a two-factor-success analytics event, copies the manager's sessionId into the
 * BankAccountRepository, and posts an empty JSON body to the profile-retrieval endpoint. The reply
 * reaches delegate through DetailsResponseCallback and AccountSignInCallback, and failures go
 * directly to delegate.
 */
package app.auth.session;

import androidx.annotation.NonNull;

import app.auth.callbacks.ApiClient2;

import app.bank.repository.AccountSignInCallback;
import app.bank.repository.BankAccountRepository;

import app.callbacks.CallbackFactory.CompositeCallback;
import app.callbacks.ResultCallback;

import com.newrelic.agent.android.instrumentation.Instrumented;

import analytics.events.BankSignInEvent;
import analytics.events.BankSignInEventName;

import org.json.JSONObject;

import signin.SignInApi;
import app.response.DetailsResponseCallback;

@Instrumented
public final class SigninSuccessCallback implements ResultCallback {
  public final TmxSessionManager owner;

  public final CompositeCallback delegate;

  public SigninSuccessCallback(TmxSessionManager owner, CompositeCallback delegate) {
    this.owner = owner;
    this.delegate = delegate;
  }

  @Override
  public void onFailure(@NonNull Throwable t) {
    this.delegate.onFailure(t);
  }

  @Override
  public void onSuccess(Object result) {
    String value = (String) result;
    // The event is dispatched before the profile request starts, so it is recorded even when
    // profile retrieval fails afterwards.
    this.owner.configRepository.dispatch(new BankSignInEvent(BankSignInEventName.BANK_SIGNIN_TFA_SUCCESSFUL.getAnalyticsName()));
    BankAccountRepository sessionStore = this.owner.sessionStore;
    sessionStore.sessionId = this.owner.sessionId;
    SignInApi profileApi = sessionStore.signInApi;
    AccountSignInCallback signInCallback = new AccountSignInCallback(sessionStore, this.delegate);
    ApiClient2 apiClient = profileApi.apiClient;
    JSONObject body = new JSONObject();
    apiClient.post(new DetailsResponseCallback(signInCallback), "mobile/v1/profile/retrieveProfile", body);
  }
}
