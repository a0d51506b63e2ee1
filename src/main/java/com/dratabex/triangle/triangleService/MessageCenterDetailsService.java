/*
 * Fetches the details of one message-center message by posting its ID and the app language as
 * JSON, and reports the outcome through a VolleyCallback. getResponse builds the body with
 * getRequestBody and sends it with headers from getHeader. On failure it maps 500-series, 401 and
 * 403 statuses to codes, using static counters that any success clears. No retry policy or cache
 * flag is set, so the request keeps Volley's defaults. getResponse calls neither handsetProfile
 * nor ErrorStatus.
 */
package com.dratabex.triangle.triangleService;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.dratabex.triangle.CTFSApplication;
import com.dratabex.triangle.R;
import com.dratabex.triangle.activity.BaseActivity;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleService.WebServiceConstant.CommsConstants;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.triangle.utils.CIAMCommonHeader;
import com.dratabex.trianglelib.comms.HandsetProfile;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageCenterDetailsService {
    String rawCookies = "";
    /**
     * Static like the other counters; a value of zero means the next 401 is the first in a row.
     */
    public static int reattempt401;
    public static int reTryCount500;
    public static int reTryCount403;

    public HashMap<String, String> getHeader() {

        HashMap<String, String> headers;
        return headers = CIAMCommonHeader.getTBSHeaders();
    }

    public String getRequestBody(String messageId) {
            // A JSONException is printed and the object is still returned with whatever fields
            // were added before the failure.
            JSONObject requestObject = new JSONObject();
            try {
                JSONArray messageIDsArray = new JSONArray();
                messageIDsArray.put(messageId);

                requestObject.put("objectIds", messageIDsArray);
                // Sends only the first two characters of the locale string, so en_CA becomes en.
                // The locale string must have at least two characters, since substring would
                // otherwise throw outside the JSONException catch.
                requestObject.put("language", TriangleAppPreferences.getInstance().getLocale().toString().substring(0,2));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return requestObject.toString();
    }

    public void getResponse(Object Context, String messageId, JSONObject tokenData, final VolleyCallback callback) {
        final String requestBody = getRequestBody(messageId);
        StringRequest jsObjRequest = new StringRequest(Request.Method.POST,
                CommsConstants.MESSAGE_CENTER_DETAIL_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        reattempt401 = 0;
                        reTryCount500 = 0;
                        reTryCount403 = 0;
                        processResponseData(response);
                        callback.onSuccessResponse(response, rawCookies);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                error.printStackTrace();
                int status = 0;
                // Status stays 0 without a response or body, as on a timeout, which lands in the
                // last branch with code 0.
                if (error.networkResponse != null && error.networkResponse.data != null) {
                    status = error.networkResponse.statusCode;
                }
                if (status == 500 || status == 501 || status == 502 || status == 503) {
                    // The first 500 in a row gives code 500 with no message; the next gives code 5
                    // with the 500-series text and clears the counter. Codes 501 to 503 report
                    // their own status.
                    if (status == 500) {
                        if (reTryCount500 == 0) {
                            reTryCount500 = reTryCount500 + 1;
                            callback.onFailureResponse("", 500);
                        } else {
                            reTryCount500 = 0;
                            callback.onFailureResponse(CommonMethods.getInstance().statusCode500Series(status), 5);
                        }
                    } else {
                        callback.onFailureResponse(CommonMethods.getInstance().statusCode500Series(status), status);
                    }
                } else if (status == 401) {
                    // The first 401 gives code 401 and a second in a row gives code 2; both carry
                    // an empty message.
                    if (reattempt401 == 0) {
                        reattempt401 = reattempt401 + 1;
                        callback.onFailureResponse("", 401);
                    } else {
                        reattempt401 = 0;
                        callback.onFailureResponse("", 2);
                    }
                } else if (status == 403) {
                    // Same alternation for 403, ending with the error_403 text and code 3.
                    if (reTryCount403 == 0) {
                        reTryCount403 = reTryCount403 + 1;
                        callback.onFailureResponse("", 403);
                    } else {
                        reTryCount403 = 0;
                        callback.onFailureResponse(CTFSApplication.getInstance().getActivityContext().getString(R.string.error_403), 3);
                    }
                } else {
                    // The error body is not parsed here; every other failure gives code 0 with no
                    // message.
                    callback.onFailureResponse("", 0);
                }
            }
        })
        {
            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() {
                return getHeader();
            }

            @Override
            public byte[] getBody() {
                try {
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    // Reports code 0 with the exception text, then returns no body.
                    callback.onFailureResponse(uee.toString(), 0);
                    return null;
                }
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        CTFSApplication.getInstance().addToVolleyRequestQueue(jsObjRequest);

    }
    final void processResponseData(String response){

    }

    public String handsetProfile() {
        HandsetProfile handsetProfile = HandsetProfile.getHandsetProfile(CTFSApplication.getInstance());
        // Any exception from the JSON conversion returns a fixed customer-care message instead of
        // the profile.
        try {
            return handsetProfile.getHandsetProfileAsJson();
        } catch (Exception e) {
            e.printStackTrace();
            return "Device not supported. Please contact customer care.";
        }
    }

    /**
     * Returns the error message based on error code
     */
    public String ErrorStatus(int status) {
        String erroStatus = "";
        // Only code 38 triggers an action, calling showSignInAndFinishAllActivity with the current
        // activity context. Every status, 38 included, returns an empty string.
        switch (status) {
            case 38:
                BaseActivity.showSignInAndFinishAllActivity(CTFSApplication.getInstance().getActivityContext());
                erroStatus ="";
                break;
        }
        return erroStatus;
    }
}
