/*
 * Sends a GET to the authentication URL with session headers read from TriangleAppPreferences, and
 * keeps those preferences current from the response headers. parseNetworkResponse runs before the
 * success listener. By the time onSuccessResponse fires, the login token, server id and session
 * expiration from the response are saved, and loginToken holds the token passed as the callback's
 * second argument. A failure takes its code from the first entry of the body's errors array.
 * ErrorStatus maps every code to the same request-timeout message.
 */
package com.dratabex.triangle.triangleService;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.dratabex.triangle.CTFSApplication;
import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleService.WebServiceConstant.CommsConstants;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.trianglelib.comms.HandsetProfile;
import com.dratabex.triangle.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AuthenticatedService {

    /**
     * Latest login token taken from a response header and passed to onSuccessResponse. It stays ""
     * if no response on this instance carried the header.
     */
    String loginToken = "";

    public String generateUUID() {
        return UUID.randomUUID().toString();
    }

    /**
     * Echoes values saved from earlier responses, so each request carries the token, server id and
     * expiration from the last response that had them. The session id is the fixed "tbd".
     */
    public HashMap<String, String> getHeader() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("ctc-app-name", "triangle/mobile");
        headers.put("ctc-app-version", "1.0.0");
        headers.put("ctc-api-version", "v4");
        headers.put("ctc-dss-t8-srv-id", TriangleAppPreferences.getInstance().getT8_SRV_ID_HEADER());
        headers.put("ctc-dss-session-id", "tbd");
        headers.put("ctc-dss-session-expiration", TriangleAppPreferences.getInstance().getDSS_SESSION_EXPIRATION_HEADER());
        headers.put("ctc-dss-login-token", TriangleAppPreferences.getInstance().getRememberMeLoginToken());
        return headers;
    }

    /**
     * data, request and params are not read. The request always goes to
     * CommsConstants.AUTHENTICATION_URL.
     */
    public void getResponse(final Object data, String request, JSONObject params, final VolleyCallback callback) {
        StringRequest sr = new StringRequest(Request.Method.GET, CommsConstants.AUTHENTICATION_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                processResponseData(response);
                callback.onSuccessResponse(response, loginToken);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                int statusCode = 0;
                NetworkResponse response = error.networkResponse;
                if (response != null && response.data != null) {
                    statusCode = response.statusCode;
                }

                // When response is null, reading response.data throws NullPointerException, and
                // the first catch passes code 0.
                try {
                    String data = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                    JSONObject jsonObj = new JSONObject(data);
                    JSONArray errArray = jsonObj.getJSONArray("errors");
                    // The first errors entry becomes the code. Example: errors ["401"] sets
                    // statusCode to 401 before log-message is checked.
                    statusCode = Integer.parseInt(errArray.getString(0));
                    // Fails with a JSONException when the body has no log message
                    jsonObj.getString("log-message");
                    callback.onFailureResponse(ErrorStatus(statusCode), statusCode);
                } catch (NullPointerException e) {
                    callback.onFailureResponse(ErrorStatus(statusCode), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailureResponse(ErrorStatus(statusCode), statusCode);
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return getHeader();
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                // Runs on Volley's worker thread before the listener, which is why the fields and
                // preferences are already updated when the callback runs.
                NetworkUtils.setHeaders(response);
                // Each header is saved only if present, so an absent header keeps the previously
                // stored value for the next request.
                if (response.headers.get("ctc-dss-login-token") != null) {
                    loginToken = response.headers.get("ctc-dss-login-token");
                    TriangleAppPreferences.getInstance().setRememberMeLoginToken(loginToken);
                }

                if (response.headers.get("ctc-dss-t8-srv-id") != null) {
                    String t8_srv_id = response.headers.get("ctc-dss-t8-srv-id");
                    TriangleAppPreferences.getInstance().setT8_SRV_ID_HEADER(t8_srv_id);
                }
                if (response.headers.get("ctc-dss-session-expiration") != null) {
                    String dssSessionExp = response.headers.get("ctc-dss-session-expiration");
                    TriangleAppPreferences.getInstance().setDSS_SESSION_EXPIRATION_HEADER(dssSessionExp);
                }
                return super.parseNetworkResponse(response);
            }
        };
        CTFSApplication.getInstance().addToVolleyRequestQueue(sr);
    }

    /**
     * Only logs the raw body at info level. Nothing is parsed from it.
     */
    final void processResponseData(String response) {
        Log.i("response", response);
    }

    /**
     * Returns the device profile as JSON. If building it throws, it returns a fixed user-facing
     * message instead, so callers always get a non-empty string.
     */
    public String handsetProfile(){
        String jsonHandSetProfile = "";
        HandsetProfile handsetProfile = HandsetProfile.getHandsetProfile(CTFSApplication.getInstance());
        try {
            jsonHandSetProfile = handsetProfile.getHandsetProfileAsJson();
        } catch(Exception jse) {
            jse.printStackTrace();

            jsonHandSetProfile = "Device not supported. Please contact customer care.";
        }
        return jsonHandSetProfile;
    }

    /**
     * Both the 400 case and the default return the request-timeout string, so every code yields
     * the same message. It reads the activity context from CTFSApplication.
     */
    public String ErrorStatus(int statusCode) {
        String msg;
        switch (statusCode) {
            case 400:
                msg = CTFSApplication.getInstance().getActivityContext().getString(R.string.ctcapp_request_timeout);
                break;

            default:
                msg = CTFSApplication.getInstance().getActivityContext().getString(R.string.ctcapp_request_timeout);
        }
        return msg;

    }
}
