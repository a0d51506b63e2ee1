// Stand-in for the Gigya SDK's error value (the SDK is not served by a registry).
package com.gigya.android.sdk.network;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Derives statusCode as errorCode / 1000 (403005 gives 403) and, unless data is passed in, builds
 * data as JSON of the four fields, or "{}" if that fails.
 */
public class GigyaError {
    private final int errorCode;
    private final String localizedMessage;
    private final String callId;
    private int statusCode;
    private String data;

    public GigyaError(int errorCode, String localizedMessage, String callId) {
        this.errorCode = errorCode;
        this.localizedMessage = localizedMessage;
        this.callId = callId;
        this.statusCode = errorCode / 1000;
        this.data = toJson();
    }

    public GigyaError(String data, int errorCode, String localizedMessage, String callId) {
        this(errorCode, localizedMessage, callId);
        this.data = data;
    }

    public static GigyaError unauthorizedUser() {
        return new GigyaError(403005, "Unauthorized user", null);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getLocalizedMessage() {
        return localizedMessage;
    }

    public String getCallId() {
        return callId;
    }

    public String getData() {
        return data;
    }

    private String toJson() {
        try {
            return new JSONObject().put("statusCode", statusCode).put("errorCode", errorCode)
                    .put("errorMessage", localizedMessage).put("callId", callId).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    @Override
    public String toString() {
        return "GigyaError{errorCode=" + errorCode + ", statusCode=" + statusCode + ", localizedMessage='"
                + localizedMessage + "', callId='" + callId + "'}";
    }
}
