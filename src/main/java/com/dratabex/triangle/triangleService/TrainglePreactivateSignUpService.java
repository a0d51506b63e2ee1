/*
 * Posts a JSON string to the pre-activation sign-up endpoint through the application's shared
 * Volley queue and reports the result through a VolleyCallback. getResponse builds an anonymous
 * StringRequest. Its listeners turn the reply into onSuccessResponse or onFailureResponse. On
 * failure, a numeric code read from the error body is mapped to a user-facing message by
 * ErrorStatus. Request headers come from NetworkUtils, and a successfully parsed reply invalidates
 * those API headers before the success listener runs. ErrorStatus reads strings through the
 * application's current activity context, so that context must be available when an error arrives.
 */
package com.dratabex.triangle.triangleService;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.dratabex.triangle.CTFSApplication;
import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.utils.NetworkUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TrainglePreactivateSignUpService {

    public TrainglePreactivateSignUpService() {

    }

    public HashMap<String, String> getHeader() {
        return NetworkUtils.getHeaders();
    }

    public void getResponse(final Object caller, final String input, JSONObject jsonObject, final VolleyCallback volleyCallback) {
        final String requestBody = input;
        final VolleyCallback callback = volleyCallback;
        StringRequest request = new StringRequest(1, WebServiceConstant.CommsConstants.PREACTIVATE_SIGN_UP_URL, new Response.Listener<String>() {
            public void onResponse(String response) {
                // Success passes the raw response text and an empty string as the second argument,
                // with no status or body checks.
                callback.onSuccessResponse(response, "");
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError volleyError) {
                int statusCode = 0;
                volleyError.printStackTrace();
                NetworkResponse networkResponse = volleyError.networkResponse;
                // statusCode stays 0 when there is no response or no body, such as after a timeout
                // or a connection failure.
                if (!(networkResponse == null || networkResponse.data == null)) {
                    statusCode = networkResponse.statusCode;
                }
                try {
                    // A null networkResponse or null data throws NullPointerException here, and
                    // the first catch reports it with code 0.
                    String value = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
                    JSONObject errorJson = new JSONObject(value);
                    // The first entry of the errors array replaces the HTTP status, so a body of
                    // {"errors":["3015"],...} makes statusCode 3015. If the array is missing or
                    // the entry is not numeric, statusCode keeps the HTTP status for the generic
                    // catch.
                    value = errorJson.getJSONArray("errors").getString(0);
                    statusCode = Integer.parseInt(value);
                    // The result is discarded, but a missing log-message key throws JSONException.
                    // The generic catch then reports the code already parsed above, so the caller
                    // sees the same outcome as when the key is present.
                    errorJson.getString("log-message");
                    callback.onFailureResponse(TrainglePreactivateSignUpService.this.ErrorStatus(statusCode), statusCode);
                } catch (NullPointerException e) {
                    callback.onFailureResponse(TrainglePreactivateSignUpService.this.ErrorStatus(statusCode), 0);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    callback.onFailureResponse(TrainglePreactivateSignUpService.this.ErrorStatus(statusCode), statusCode);
                }
            }
        }) {
            public Map<String, String> getHeaders() {
                return TrainglePreactivateSignUpService.this.getHeader();
            }

            protected Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
                // Runs while Volley parses a successful reply, before onResponse.
                NetworkUtils.invalidateAPIHeaders();
                return super.parseNetworkResponse(networkResponse);
            }

            public byte[] getBody() {
                try {
                    // A null input sends the POST with no payload.
                    return requestBody != null ? requestBody.getBytes("utf-8") : null;
                } catch (UnsupportedEncodingException e) {
                    // An encoding failure is reported to the caller at once with code 0, and the
                    // request then goes out with no body.
                    callback.onFailureResponse(e.toString(), 0);
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                    return null;
                }
            }

            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        // Replies are not stored in Volley's response cache.
        request.setShouldCache(false);
        // No retries, so the POST is never resent by Volley. The read timeout is handed to the
        // HTTP stack.
        request.setRetryPolicy(new DefaultRetryPolicy(WebServiceConstant.CommsConstants.READTIMEOUT, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        CTFSApplication.getInstance().addToVolleyRequestQueue(request);
    }

    /**
     * Maps a server error code to a localized message. Only 2, 2006, 2010, 3015, 3016, 3019 and
     * 3044 have their own messages. Any other value, including the 0 used when no body could be
     * read, yields common_error_status.
     */
    public String ErrorStatus(int i) {
        String string;
        if (i != 2) {
            if (i != 2006) {
                if (i != 2010) {
                    if (i != 3019) {
                        if (i != 3044) {
                            if (i == 3015) {
                                string = CTFSApplication.getInstance().getActivityContext().getString(R.string.req_access_status_2);
                            } else if (i == 3016) {
                                string = CTFSApplication.getInstance().getActivityContext().getString(R.string.req_access_status_3);
                            } else {
                                string = CTFSApplication.getInstance().getActivityContext().getString(R.string.common_error_status);
                            }
                        } else {
                            string = CTFSApplication.getInstance().getActivityContext().getString(R.string.req_access_status_6);
                        }
                    } else {
                        string = CTFSApplication.getInstance().getActivityContext().getString(R.string.req_access_status_4);
                    }
                } else {
                    string = CTFSApplication.getInstance().getActivityContext().getString(R.string.req_access_status_1);
                }
            } else {
                string = CTFSApplication.getInstance().getActivityContext().getString(2131755085);
            }
        } else {
            string = CTFSApplication.getInstance().getActivityContext().getString(R.string.preactiv_signUp_error_status_1);
        }
        return string;
    }
}
