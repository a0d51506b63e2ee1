package app.auth.session;

import analytics2.AnalyticsEventBus;

import android.net.Uri;

import androidx.annotation.NonNull;

import api.CallbackWrapper;

import app.bank.repository.BankAccountRepository;

import app.callbacks.CallbackFactory.CompositeCallback;
import app.callbacks.ResultCallback;
import ca.renlerix.app.SharedPreferencesHelper;

import com.ca.mas.foundation.t_2;
import com.ca.mas.foundation.u_2;
import com.ca.mas.foundation.x_2;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Locale;

import org.json.JSONObject;

import app.prefs.AppPreferences;

import app.profiling.ThreatMetrixProfiler;
import profiling.TmxResponseCallback;

import request.CallbackListener;
import request.RequestHelper;
import request.ResponseCallbackAdapter;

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

  public TmxSessionManager(@NonNull ThreatMetrixProfiler authClient,
                           @NonNull AnalyticsEventBus configRepository, @NonNull AppPreferences preferences,
                           @NonNull BankAccountRepository sessionStore) {
    this.authClient = authClient;
    this.configRepository = configRepository;
    this.sessionStore = sessionStore;
    this.preferences = preferences;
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
      TmxResponseCallback responseCallback = new TmxResponseCallback(profileCallback);
      CallbackWrapper wrapper = new CallbackWrapper(responseCallback, responseCallback);
      // Assigned before the request is sent below; both use the same wrapper.
      com.ca.mas.foundation.e_2.e = new CallbackListener(wrapper);
      Uri.Builder builder = new Uri.Builder().encodedPath("/mobile/checkTMX");
      t_2 request;
      // A null or empty ID takes the RequestHelper path, so this method attaches no sessionid
      // value.
      if (tmxSessionId != null && tmxSessionId.length() != 0) {
        u_2.a_2 requestBuilder = new u_2.a_2(builder.build());
        requestBuilder.c(new x_2(body));
        requestBuilder.b("deviceFingerPrint", RequestHelper.getDeviceFingerprint());
        // Language code only, for example "en" when the default locale is en_CA.
        requestBuilder.b("locale", Locale.getDefault().getLanguage());
        requestBuilder.b("Content-Type", "application/json");
        requestBuilder.b("ctc-app-name", "exampleapp/mobile");
        requestBuilder.b("ctc-app-version", "1.0.0");
        requestBuilder.b("ctc-api-version", "v1");
        requestBuilder.b("sessionid", tmxSessionId);
        request = requestBuilder.a();
      } else {
        request = RequestHelper.buildRequest(builder, body);
      }
      com.ca.mas.foundation.e_2.a(request, new ResponseCallbackAdapter(wrapper));
    }
  }
}
