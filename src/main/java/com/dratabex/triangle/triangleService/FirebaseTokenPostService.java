/*
 * Builds one Volley POST whose body is fixed at the moment getResponse is called, a JSON object
 * with the single key "token" holding the stored registration id. Headers come from
 * CIAMCommonHeader, and the request joins CTFSApplication's shared queue, so the callback runs
 * when Volley delivers the outcome. A success passes the reply text with an empty cookie string. A
 * failure passes the error's text and the HTTP status.
 */
package com.dratabex.triangle.triangleService;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.dratabex.triangle.CTFSApplication;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.utils.CIAMCommonHeader;
import com.dratabex.trianglelib.db.AppPreference;

import org.json.JSONObject;

import java.util.Map;

/**
 * Posts the stored push registration token to the push registration endpoint.
 */
public class FirebaseTokenPostService {

    public void getResponse(final Object cPin, final String requestBody, JSONObject postBody,
                            final VolleyCallback callback) {
        // The token is read once here, so the body sent is the id stored at call time and not any
        // id stored after.
        final String body = new JSONObject(java.util.Collections.singletonMap("token",
                AppPreference.getInstance().getGCMRegistrationID())).toString();
        StringRequest request = new StringRequest(Request.Method.POST, WebServiceConstant.CommsConstants.URL_FIRE_BASE_PUSH,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        callback.onSuccessResponse(response, "");
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        NetworkResponse networkResponse = error.networkResponse;
                        // networkResponse is null when no HTTP response came back, such as on a
                        // timeout, and the status then reported is 0.
                        callback.onFailureResponse(error.toString(), networkResponse != null ? networkResponse.statusCode : 0);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                return CIAMCommonHeader.getHeaders();
            }

            @Override
            public String getBodyContentType() {
                // This replaces Volley's default form-encoded type so the server reads the body as
                // JSON.
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() {
                // Encoded in UTF-8 to match the charset declared in the content type.
                return body.getBytes(java.nio.charset.StandardCharsets.UTF_8);
            }
        };
        // Adding the request starts it asynchronously, and the shared queue is created on its
        // first use.
        CTFSApplication.getInstance().addToVolleyRequestQueue(request);
    }
}
