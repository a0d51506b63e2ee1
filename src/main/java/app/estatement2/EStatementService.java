/*
 * Sends e-statement requests as JSON POST bodies through the client held by the ItemSanitizer,
 * wrapping the caller's CompositeCallback in a request-specific callback that shapes the result.
 * Profile retrieval parses the response into an EStatementEnrolInfo, while enrolment and marketing
 * opt-in both post to the same updateAccount path with different bodies and use a pass-through
 * callback that reports a string.
 */
package app.estatement2;

import androidx.annotation.NonNull;

import app.callbacks.CallbackFactory.CompositeCallback;

import app.network.callback.ClientHolder;

import app.response.ItemSanitizer;
import app.response.ParsingCallback;
import app.response.PassThroughCallback;

import com.newrelic.agent.android.instrumentation.Instrumented;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public final class EStatementService {

  @NonNull
  public final ClientHolder apiClient;
  @NonNull
  public final ItemSanitizer requestHelper;

  public EStatementService(@NonNull ClientHolder apiClient,
                           ItemSanitizer requestHelper) {
    this.apiClient = apiClient;
    this.requestHelper = requestHelper;
  }

  public void retrieveCommProfile(@NonNull final String transientReference,
                                  @NonNull CompositeCallback callback) {
    EStatementEnrolCallback enrolCallback = new EStatementEnrolCallback(
        transientReference, callback);

    JSONObject body = new JSONObject();
    try {
      // transientReference identifies the account in every body; for profile retrieval it is also
      // echoed into the result by EStatementEnrolCallback rather than read back from the response.
      body.put("transientReference", transientReference);
    } catch (JSONException e) {
      enrolCallback.onFailure(e);
    }
    requestHelper.client.post(new ParsingCallback(enrolCallback), "/mobile/v1/account/retrieveCommProfile", body);
  }

  public void enrolEStatement(@NonNull final String transientReference,
                              @NonNull final String termsVersion,
                              @NonNull CompositeCallback callback) {
    EnrolAccountCallback enrolAccountCallback = new EnrolAccountCallback(this, callback);
    JSONObject body = new JSONObject();
    try {
      body.put("transientReference", transientReference);
      // Enrolment always sends the ENABLED state; only the reference and the terms version vary
      // between calls.
      body.put("eStatementEnrolmentState", "ENABLED");
      body.put("eStmtTermsConditionsVersion", termsVersion);
    } catch (JSONException e) {
      enrolAccountCallback.onFailure(e);
    }
    requestHelper.client.post(new PassThroughCallback(enrolAccountCallback), "/mobile/v1/account/updateAccount", body);
  }
  public void updateMarketingOptIn(@NonNull final String transientReference,
                              @NonNull final String state,
                              @NonNull CompositeCallback callback) {
    MarketingOptInCallback marketingOptInCallback = new MarketingOptInCallback(this, callback);
    JSONObject body = new JSONObject();
    try {
      body.put("transientReference", transientReference);
      // state is sent unchanged as eMarketingOptInState; no check on its value is made here, so
      // the server decides which values it accepts.
      body.put("eMarketingOptInState", state);
    } catch (JSONException e) {
      marketingOptInCallback.onFailure(e);
    }
    requestHelper.client.post(new PassThroughCallback(marketingOptInCallback), "/mobile/v1/account/updateAccount", body);
  }
}
