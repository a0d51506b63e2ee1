// Stand-in for the Gigya SDK's API response (the SDK is not served by a registry).
package com.gigya.android.sdk.api;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.json.JSONObject;

/**
 * Unparsable JSON yields an empty object, so the getters return their defaults (200, 0, "OK",
 * null), and parseTo gives null on malformed JSON.
 */
public class GigyaApiResponse {
    private final String json;
    private final JSONObject object;

    public GigyaApiResponse(String json) {
        this.json = json;
        JSONObject parsed;
        try {
            parsed = new JSONObject(json);
        } catch (Exception e) {
            parsed = new JSONObject();
        }
        this.object = parsed;
    }

    public String asJson() {
        return json;
    }

    public int getStatusCode() {
        return object.optInt("statusCode", 200);
    }

    public int getErrorCode() {
        return object.optInt("errorCode", 0);
    }

    public String getStatusReason() {
        return object.optString("statusReason", "OK");
    }

    public String getErrorDetails() {
        return object.optString("errorDetails", null);
    }

    public <T> T parseTo(Class<T> clazz) {
        try {
            return new Gson().fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
