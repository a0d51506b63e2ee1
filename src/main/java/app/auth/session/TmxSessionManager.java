package app.auth.session;

import analytics2.AnalyticsEventBus;

import android.net.Uri;

import androidx.annotation.NonNull;

import app.auth.callbacks.CtfsRangeErrorRelayCallback;

import app.bank.repository.BankAccountRepository;

import app.callbacks.CallbackFactory.CompositeCallback;
import app.callbacks.ResultCallback;
import ca.renlerix.app.SharedPreferencesHelper;

import com.ca.mas.foundation.MASRequest;
import com.ca.mas.foundation.MASRequestBody;
import com.ca.mas.foundation.MASUser;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Locale;

import org.json.JSONObject;

import app.prefs.AppPreferences;

import app.profiling.ThreatMetrixProfiler;
import app.api.ConfigCallbackWrapper;
import app.api.MainThreadBoundCallback;
import app.api.RequestUtil;
import app.profiling.ParseSafeResultForwarder;
import app.profiling.ParseSafeStringForwarder;
import app.profiling.StringResultForwarder;
import com.ca.mas.foundation.MAS;

/**
 * Links the token, device profiling and TMX check steps; its callbacks read and write these
 * fields.
 */
@Instrumented
public final class TmxSessionManager {
  @NonNull
  public final ThreatMetrixProfiler authClient;

  @NonNull
  public final AnalyticsEventBus configRepository;

  @NonNull
  public final BankAccountRepository sessionStore;

  @NonNull
  public final AppPreferences preferences;

  /**
   * Null until TokenCallback stores the access token; the profile callbacks copy it into
   * sessionStore.
   */
  public String sessionId;

  /**
   * The refresh token that the gateway handed out at the last sign-in, kept by the gateway client
   * with the access token; null when nobody has signed in (or after a sign-out).
   */
  public final String getRefreshToken() {
    MASUser user = MASUser.getCurrentUser();
    return user == null ? null : user.getRefreshToken();
  }

  public TmxSessionManager(@NonNull ThreatMetrixProfiler authClient,
                           @NonNull AnalyticsEventBus configRepository, @NonNull AppPreferences preferences,
                           @NonNull BankAccountRepository sessionStore) {
    this.authClient = authClient;
    this.configRepository = configRepository;
    this.sessionStore = sessionStore;
    this.preferences = preferences;
  }

  /**
   * Second factor after the device check challenged sign-in (888): sends the code the user
   * received; on success SigninSuccessCallback loads the profile and reports to delegate. A wrong
   * code fails with StepUpError 889.
   */
  public final void validateCode(@NonNull String code, @NonNull CompositeCallback delegate) {
    ParseSafeResultForwarder forwarder = new ParseSafeResultForwarder(new SigninSuccessCallback(this, delegate));
    JSONObject body = new JSONObject();
    try {
      body.put("code", code);
    } catch (org.json.JSONException e) {
      forwarder.onFailure(e);
    }
    RequestUtil.sendRequest("/mobile/validateOTC", body, new CtfsRangeErrorRelayCallback(forwarder, forwarder));
  }

  /** Asks the gateway to send a new sign-in code; the reply string goes to delegate. */
  public final void resendCode(@NonNull CompositeCallback delegate) {
    StringResultForwarder forwarder = new StringResultForwarder(new DelegatingCallback(delegate));
    RequestUtil.sendRequest("/mobile/resendOTC", new JSONObject(), new CtfsRangeErrorRelayCallback(forwarder, forwarder));
  }

  @Instrumented
  public final class TmxCheckCallback implements ResultCallback {
    // Enclosing manager, read by callbacks created from this one.
    final TmxSessionManager owner = TmxSessionManager.this;

    public final CompositeCallback delegate;

    public TmxCheckCallback(CompositeCallback delegate) {
      this.delegate = delegate;
    }

    @Override
    public void onFailure(@NonNull Throwable t) {
      this.delegate.onFailure(t);
    }

    @Override
    public void onSuccess(@NonNull Object result) {
      // A non-String result throws ClassCastException; null passes and takes the fallback request
      // below.
      String tmxSessionId = (String) result;
      TmxSessionManager manager = TmxSessionManager.this;
      // Persisted before the check request is built, so the ID is stored even if the check later
      // fails.
      SharedPreferencesHelper.putString(manager.preferences.sharedPreferences, "prefs_login_tmx_session_id", tmxSessionId);
      ProfileCallback profileCallback = new ProfileCallback(this);
      JSONObject body = new JSONObject();
      ParseSafeStringForwarder responseCallback = new ParseSafeStringForwarder(profileCallback);
      CtfsRangeErrorRelayCallback wrapper = new CtfsRangeErrorRelayCallback(responseCallback, responseCallback);
      // Assigned before the request is sent below; both use the same wrapper.
      MAS.setAuthenticationListener(new ConfigCallbackWrapper(wrapper));
      Uri.Builder builder = new Uri.Builder().encodedPath("/mobile/checkTMX");
      MASRequest request;
      // A null or empty ID takes the RequestUtil path, so this method attaches no sessionid
      // value.
      if (tmxSessionId != null && tmxSessionId.length() != 0) {
        MASRequest.MASRequestBuilder requestBuilder = new MASRequest.MASRequestBuilder(builder.build());
        requestBuilder.post(MASRequestBody.jsonBody(body));
        requestBuilder.header("deviceFingerPrint", RequestUtil.getDeviceFingerprint());
        // Language code only, for example "en" when the default locale is en_CA.
        requestBuilder.header("locale", Locale.getDefault().getLanguage());
        requestBuilder.header("Content-Type", "application/json");
        requestBuilder.header("ctc-app-name", "exampleapp/mobile");
        requestBuilder.header("ctc-app-version", "1.0.0");
        requestBuilder.header("ctc-api-version", "v1");
        requestBuilder.header("sessionid", tmxSessionId);
        request = requestBuilder.build();
      } else {
        request = RequestUtil.buildRequest(builder, body);
      }
      MAS.invoke(request, new MainThreadBoundCallback(wrapper));
    }
  }
}
