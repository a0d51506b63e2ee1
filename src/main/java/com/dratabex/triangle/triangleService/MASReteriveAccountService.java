/*
 * Retrieves card account details through a MAS POST keyed by a transient reference, stores them in
 * the wallet, and reports the raw JSON through a VolleyCallback. invokeAccountService builds the
 * request with a body from getRequestBody and a device fingerprint from handsetProfile. On success
 * processResponseData saves the result before the callback runs; on error a code and message are
 * derived from the exception.
 */
package com.dratabex.triangle.triangleService;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.ca.mas.core.error.TargetApiException;
import com.ca.mas.foundation.MAS;
import com.ca.mas.foundation.MASCallback;
import com.ca.mas.foundation.MASRequest;
import com.ca.mas.foundation.MASRequestBody;
import com.ca.mas.foundation.MASResponse;
import com.dratabex.triangle.CTFSApplication;
import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.trianglelib.WalletService;
import com.dratabex.trianglelib.comms.HandsetProfile;
import com.dratabex.trianglelib.db.AppPreference;
import com.dratabex.trianglelib.entity.response.CrimsonCardDetailServiceResponse;
import com.dratabex.trianglelib.util.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MASReteriveAccountService {


    /**
     * ctOnceId is sent as the iv-user header and is also the owner id under which the card is
     * stored.
     */
    public void invokeAccountService(String transientReferenceId, String ctOnceId, VolleyCallback callback) {
        String endPointPath = WebServiceConstant.CommsConstants.MAS_URL_RETRIEVE_ACCOUNT;

        Uri.Builder builder = new Uri.Builder().encodedPath(endPointPath);

        final String username = ctOnceId;
        Uri path = builder.build();
        // Besides the identity and fingerprint headers, locale comes from stored preferences,
        // while the app name, app version and API version are fixed.
        MAS.invoke(new MASRequest
                .MASRequestBuilder(path)
                .post(MASRequestBody.jsonBody(getRequestBody(transientReferenceId)))
                .header("iv-user", username)
                .header("deviceFingerPrint", handsetProfile())
                .header("locale", AppPreference.getInstance().getLocale())
                .header("Content-Type", "application/json")
                .header("ctc-app-name", "triangle/mobile")
                .header("ctc-app-version", "1.0.0")
                .header("ctc-api-version", "v1")
                .build(), new MASCallback<MASResponse<JSONObject>>() {
            // Returning a main-looper Handler makes onSuccess and onError run on the main thread,
            // so callers can update the UI directly.
            @Override
            public Handler getHandler() {
                return new Handler(Looper.getMainLooper());
            }

            @Override
            public void onSuccess(MASResponse<JSONObject> response) {
                String str = response.getBody().getContent().toString();
                // Storing happens before the callback, so a caller reading the wallet in
                // onSuccessResponse sees the new or updated card.
                processResponseData(str, username);

                callback.onSuccessResponse(response.getBody().getContent().toString(), "");
            }

            @Override
            public void onError(Throwable e) {

                String errorMessage = "";
                int errorCode = 0;

                // errorCode stays 0 unless the cause is a TargetApiException, whose HTTP response
                // code is then used.
                if (e.getCause() instanceof TargetApiException) {
                    TargetApiException exception = ((TargetApiException) e.getCause());
                    exception.getResponse().getResponseMessage();
                    exception.getResponse().getBody();
                    errorCode = exception.getResponse().getResponseCode();
                }
                // When the message contains this marker string, the SDK's message text is passed
                // through unchanged; every other error gets the generic error_mas_exception text.
                if (e.getLocalizedMessage() != null && e.getLocalizedMessage().contains("0001loyalty-885")) {
                    errorMessage = e.getLocalizedMessage();
                } else {
                    errorMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_mas_exception);
                }
                callback.onFailureResponse(errorMessage, errorCode);
            }
        });
    }

    /**
     * Example: an id of "abc" yields {"transientReference":"abc"}.
     */
    public JSONObject getRequestBody(String transientReferenceId) {
        JSONObject jsonNode = new JSONObject();
        try {
            jsonNode.put("transientReference", transientReferenceId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonNode;
    }


    /**
     * Inserts the card when the wallet holds no entry for its transient reference and otherwise
     * updates the existing one; the return value is always true.
     */
    final boolean processResponseData(String result, String ctofID) {

        CrimsonCardDetailServiceResponse crimosnCardResponse;
        crimosnCardResponse = JsonUtils.fromJson(result, CrimsonCardDetailServiceResponse.class);

        String transientReferenceId = crimosnCardResponse.getTransientReference();
        if (WalletService.getExistingInstance().getTransientCount(transientReferenceId) == 0) {
            WalletService.getExistingInstance().addCrimsonCard(crimosnCardResponse, ctofID);
        } else {
            WalletService.getExistingInstance().updateCrimsonCardsDetailsInfoDAO(crimosnCardResponse, ctofID);
        }

        return true;
    }


    /**
     * The fingerprint is the handset profile as JSON; if building it throws, the fixed notice text
     * is sent as the header value instead.
     */
    public String handsetProfile() {
        HandsetProfile hp = HandsetProfile.getHandsetProfile(CTFSApplication.getInstance());
        try {
            return hp.getHandsetProfileAsJson();
        } catch (Exception ex) {
            ex.printStackTrace();
            return "Device not supported. Please contact customer care.";
        }
    }
}
