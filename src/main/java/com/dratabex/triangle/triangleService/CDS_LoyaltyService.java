/*
 * Fetches loyalty data and merges its top-level JSON keys over the profile JSON that
 * CDS_CustomerProfileService saved. The merged text is stored back in the same preference and
 * passed to the callback in place of the raw response. Failures follow the same scheme as the
 * profile service. Static counters let the first 500, 401 or 403 come back with its raw status so
 * the caller can retry once. Other statuses resolve through the body's errCode into
 * loyalty-specific messages. ErrorStatus depends on mContext, which only getResponse sets.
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
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CDS_LoyaltyService {


    private Context mContext;
    /**
     * These counters are separate fields from the profile service's, so a 401 there does not use
     * up the retry here, but they are shared by all requests of this class.
     */
    public static int reTryCount403;
    public static int reattempt401;
    public static int reTryCount500;
    String rawCookies = null;

    public HashMap<String, String> getHeader() {
        return CIAMCommonHeader.getHeaders();
    }

    /**
     * With postParams null the bare LOYALTY_URL is requested; with "" a trailing slash is added.
     */
    public void getResponse(final Context context, final Object performAction, final String username, final String postParams, final VolleyCallback callback) {
        mContext = context;

        // postParams, when given, is appended as a path segment (the lmsProfileId of the validated
        // card), so the caller must supply any encoding.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, WebServiceConstant.CommsConstants.LOYALTY_URL + (postParams == null ? "" : "/" + postParams),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        reTryCount500 = 0;
                        reattempt401 = 0;
                        reTryCount403 = 0;

                        // The callback receives the merged profile, or the unmerged response when
                        // merging failed.
                        String userAccountsInfo = processResponseData(response);
                        callback.onSuccessResponse(userAccountsInfo, rawCookies);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();

                        // Stays 0 when the error carries no response or body, so the flow reaches
                        // the errCode branch, fails there and reports code 0.
                        int errorCode = 0;
                        NetworkResponse networkResponse = error.networkResponse;
                        if (networkResponse != null && networkResponse.data != null) {
                            errorCode = networkResponse.statusCode;
                        }

                        trackFireBaseEvent(networkResponse);

                        // The first 500/401/403 reports the raw status so the caller can retry once
                        if (errorCode == 500 || errorCode == 501 || errorCode == 502 || errorCode == 503) {

                            // Example: two 500s in a row give ("", 500) and then the 500-series
                            // message with code 5. The counter is back at 0 afterwards.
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
                                // On the second consecutive 401 the counter resets and code 2 is
                                // reported with an empty message.
                                callback.onFailureResponse("", 2);
                            }
                        } else if (errorCode == 403) {
                            if (reTryCount403 == 0) {
                                reTryCount403 = reTryCount403 + 1;
                                callback.onFailureResponse("", 403);
                            } else {
                                reTryCount403 = 0;
                                // The final 403 uses the long generic message from the current
                                // activity context and code 3.
                                callback.onFailureResponse(CTFSApplication.getInstance().getActivityContext().getString(R.string.ERRCODE_SOMETHING_WENT_WRONG_LONG), 3);
                            }
                        } else {
                            // Example: a 404 with body {"errCode":"7"} gives the no-record message
                            // and code 7; {"errCode":"30"} gives the UID-not-found message and
                            // code 30.
                            try {
                                String res = new String(networkResponse.data,
                                        HttpHeaderParser.parseCharset(networkResponse.headers));
                                JSONObject obj = new JSONObject(res);

                                errorCode = Integer.parseInt(obj.getString("errCode"));

                                callback.onFailureResponse(ErrorStatus(errorCode), errorCode);
                            } catch (NullPointerException | JSONException je) {
                                callback.onFailureResponse(ErrorStatus(errorCode), 0);
                            } catch (Exception ex) {
                                // A non-numeric errCode lands here, so both the message lookup and
                                // the reported code use the HTTP status.
                                ex.printStackTrace();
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
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(WebServiceConstant.CommsConstants.READTIMEOUT, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        CTFSApplication.getInstance().addToVolleyRequestQueue(stringRequest);
    }


    /**
     * Needs a valid stored profile. If either JSON fails to parse, nothing is saved and the raw
     * response comes back unchanged.
     */
    final String processResponseData(String responseData) {
        try {
            // Update the profile details
            String existingProfile = TriangleAppPreferences.getInstance().get_LOYALTY_LOGGED_IN_USER_DETAILS();

            JSONObject existingJson = new JSONObject(existingProfile);
            JSONObject newJson = new JSONObject(responseData);

            // create the merged json
            JSONObject mergedJson = new JSONObject();
            Iterator<String> existingKeys = existingJson.keys();
            Iterator<String> newKeys = newJson.keys();

            // add the existing keys
            while (existingKeys.hasNext()) {
                String currKey = existingKeys.next();
                mergedJson.put(currKey, existingJson.get(currKey));
            }

            // add the new keys
            while (newKeys.hasNext()) {
                String currKey = newKeys.next();
                mergedJson.put(currKey, newJson.get(currKey));
            }

            // store the merged json in shared prefs
            TriangleAppPreferences.getInstance().set_LOYALTY_LOGGED_IN_USER_DETAILS(mergedJson.toString());
            responseData = mergedJson.toString();

            return responseData;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return responseData;
    }

    /**
     * Codes 7 and 30 have their own strings; any other code goes to CommonMethods, and an empty
     * result falls back to the generic message.
     */
    public String ErrorStatus(int errorCode) {
        String errMsg = "";

        switch (errorCode) {
            case 7:
                errMsg = mContext.getString(R.string.ERRCODE_NO_RECORD_FOUND);
                break;
            case 30:
                errMsg = mContext.getString(R.string.ERRCODE_UID_NOT_FOUND);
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
            // A null networkResponse or body throws here and is caught below, so the error
            // listener still continues.
            String res = new String(networkResponse.data,
                    HttpHeaderParser.parseCharset(networkResponse.headers));
            JSONObject jsonObject = new JSONObject(res);
            FirebaseAnalyticsUtil.commonFireBaseEventOnFailureResponseApiResponse(jsonObject,FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_CDS_API_LMS_PROFILE_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
