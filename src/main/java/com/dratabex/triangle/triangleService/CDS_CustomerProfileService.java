/*
 * Fetches the logged-in user's profile with a GET on the shared Volley queue, saves the raw JSON
 * in preferences and passes it to a VolleyCallback. On failure it maps the error to a message and
 * a numeric code. getResponse builds the request. Its success listener resets the static retry
 * counters and runs processResponseData before the callback. Its error listener logs an analytics
 * event, then picks a code from the HTTP status or the body's errCode. The stored profile is the
 * base that CDS_LoyaltyService later reads and merges into.
 */
package com.dratabex.triangle.triangleService;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.dratabex.triangle.CTFSApplication;
import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.triangle.utils.CIAMCommonHeader;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CDS_CustomerProfileService {


    /**
     * Set by getResponse and read by ErrorStatus, so getResponse must run on this instance before
     * ErrorStatus is used.
     */
    private Context mContext;
    /**
     * Static, so the one-retry state is shared by every instance and request of this class. A
     * first 403 from any request sets the counter to 1, and the next 403 from any request takes
     * the final branch and resets it.
     */
    public static int reTryCount403;
    public static int reattempt401;
    public static int reTryCount500;

    String rawCookies = null;

    public HashMap<String, String> getHeader() {
        return CIAMCommonHeader.getHeaders();
    }

    public void getResponse(final Context context, final Object performAction, final String username, final JSONObject postParams, final VolleyCallback callback) {
        mContext = context;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, WebServiceConstant.CommsConstants.PROFILE_URL_LOYALTY,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // A success clears all three counters, so the next error again gets its
                        // retryable first report.
                        reTryCount500 = 0;
                        reattempt401 = 0;
                        reTryCount403 = 0;

                        // Runs before the callback so preferences already hold the new profile,
                        // linked flag and UID when the caller reacts.
                        processResponseData(response);
                        callback.onSuccessResponse(response, rawCookies);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();

                        // Stays 0 when there is no response or no body, as with a timeout, which
                        // sends the flow to the final else branch.
                        int errorCode = 0;
                        NetworkResponse networkResponse = error.networkResponse;
                        if (networkResponse != null && networkResponse.data != null) {
                            errorCode = networkResponse.statusCode;
                        }

                        // Runs for every error before the status checks; with no response or a
                        // non-JSON body, its exception is caught inside and only printed.
                        trackFireBaseEvent(networkResponse);

                        // The first 500/401/403 reports the raw status so the caller can retry once
                        if (errorCode == 500 || errorCode == 501 || errorCode == 502 || errorCode == 503) {
                            // Example: a first 500 gives ("", 500) and sets the counter to 1, and
                            // a second 500 resets it and gives the 500-series message with code 5.
                            // 501 to 503 never retry and pass their own status.
                            if (errorCode == 500) {
                                if (reTryCount500 == 0) {
                                    reTryCount500 = reTryCount500 + 1;
                                    callback.onFailureResponse("", 500);
                                } else {
                                    reTryCount500 = 0;
                                    callback.onFailureResponse(CommonMethods.getInstance().statusCode500Series(errorCode), 5);
                                }
                            } else {
                                callback.onFailureResponse(CommonMethods.getInstance().statusCode500Series(errorCode), errorCode);
                            }
                        } else if (errorCode == 401) {
                            if (reattempt401 == 0) {
                                reattempt401 = reattempt401 + 1;
                                callback.onFailureResponse("", 401);
                            } else {
                                reattempt401 = 0;
                                callback.onFailureResponse("", 2);
                            }
                        } else if (errorCode == 403) {
                            if (reTryCount403 == 0) {
                                reTryCount403 = reTryCount403 + 1;
                                callback.onFailureResponse("", 403);
                            } else {
                                reTryCount403 = 0;
                                // The second consecutive 403 loads the generic text from the
                                // current activity context, not mContext, and reports code 3.
                                callback.onFailureResponse(CTFSApplication.getInstance().getActivityContext().getString(R.string.ERRCODE_SOMETHING_WENT_WRONG), 3);
                            }
                        } else {
                            // Example: a 404 whose body is {"errCode":"11"} yields the
                            // user-not-found message with code 11.
                            try {
                                String res = new String(networkResponse.data,
                                        HttpHeaderParser.parseCharset(networkResponse.headers));
                                JSONObject obj = new JSONObject(res);

                                errorCode = Integer.parseInt(obj.getString("errCode"));

                                callback.onFailureResponse(ErrorStatus(errorCode), errorCode);

                            } catch (NullPointerException | JSONException je) {
                                // Reached with no body, a non-JSON body or no errCode. errorCode
                                // still holds the HTTP status or 0, so the message comes from that
                                // value but the reported code is 0.
                                callback.onFailureResponse(ErrorStatus(errorCode), 0);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                // Covers a non-numeric errCode; the HTTP status is reported as the
                                // code.
                                callback.onFailureResponse(ErrorStatus(errorCode), errorCode);
                            }
                        }
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                return getHeader();
            }

        };
        stringRequest.setShouldCache(false);
        // Zero Volley retries within READTIMEOUT, so all retrying is left to the caller through
        // the codes above.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(WebServiceConstant.CommsConstants.READTIMEOUT, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        CTFSApplication.getInstance().addToVolleyRequestQueue(stringRequest);
    }


    /**
     * Saves the raw response before parsing, so it is stored even if the JSON is invalid. Parsing
     * stops at the first missing field: without email, neither linkedFlag nor UID is stored.
     */
    final void processResponseData(String responseData) {
        // Store the user profile data in shared prefs
        TriangleAppPreferences.getInstance().set_LOYALTY_LOGGED_IN_USER_DETAILS(responseData);

        try {
            JSONObject jsonObj = new JSONObject(responseData);

            // clear old messages when a different user has logged in
            String emailID = jsonObj.getString("email");
            String currentEmailID = TriangleAppPreferences.getInstance().getLastLoginEmaildID();
            if (!emailID.equalsIgnoreCase(currentEmailID)) {
                CommonMethods.clearPreviousMessagesData();
            }

            // Setting the HYBRIS_LINKED_FLAG_STATE based on linked flag Value.
            if (jsonObj.has("linkedFlag")) {
                String value = jsonObj.getString("linkedFlag");
                TriangleAppPreferences.getInstance().set_HYBRIS_LINKED_FLAG_STATE(value);
            }


            // Setting the Gigya UID value.
            if (jsonObj.has("UID")) {
                String value = jsonObj.getString("UID");
                TriangleAppPreferences.getInstance().setGigyaUID(value);
            }




        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Codes 11 and 44 have their own strings; any other code asks CommonMethods and falls back to
     * the generic message when that returns an empty string.
     */
    public String ErrorStatus(int errorCode) {
        String errMsg = "";

        switch (errorCode) {
            case 11:
                errMsg = mContext.getString(R.string.ERRCODE_USER_NOT_FOUND);
                break;
            case 44:
                errMsg = mContext.getString(R.string.ERRCODE_CPR_API_KEY_INVALID);
                break;
            default:
                errMsg = CommonMethods.getInstance().CIAMCDSCommonErrorStatus(errorCode);
                if (!(errMsg.length() > 0)) {
                    errMsg = mContext.getString(R.string.ERRCODE_SOMETHING_WENT_WRONG);
                }
                break;
        }

        return errMsg;
    }

    public void trackFireBaseEvent(NetworkResponse networkResponse){

        try {
            // networkResponse may be null here; the resulting NullPointerException is caught below
            // like a parse error.
            String res = new String(networkResponse.data,
                    HttpHeaderParser.parseCharset(networkResponse.headers));
            JSONObject jsonObject = new JSONObject(res);
            FirebaseAnalyticsUtil.commonFireBaseEventOnFailureResponseApiResponse(jsonObject,FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_CDS_API_ACCOUNT_PROFILE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
