/*
 * Posts a JSON body to the JWT endpoint through the application's Volley queue and turns the
 * outcome into VolleyCallback calls. getResponse parses its url argument as the request body,
 * sends the CIAMCommonHeader headers, and maps each failure to a callback code. For a 500, a 401
 * with errCode 1, or a 403, the first failure passes the raw status and the next one passes a
 * final code (5, 2 or 3). The three static counters hold this first-or-second state across all
 * instances, and any success resets them. ErrorStatus needs mContext, which getResponse sets.
 */
package com.dratabex.triangle.triangleService;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dratabex.triangle.CTFSApplication;
import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleService.WebServiceConstant.CommsConstants;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.utils.CIAMCommonHeader;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AccessTokenService {

    private Context mContext;
    /**
     * Shared by all instances. 0 means the next 401 with errCode 1 is reported as 401. After that
     * it is 1, so the following one reports code 2 and resets it.
     */
    public static int accessAPIRetryCount = 0;
    /**
     * Same first-or-second state for HTTP 500. The second consecutive 500 is reported with code 5.
     */
    public static int reTryCount500 = 0;
    /**
     * Same first-or-second state for HTTP 403. The second consecutive 403 is reported with code 3.
     */
    public static int reTryCount403 = 0;
    /**
     * Passed as the second argument of onSuccessResponse. Nothing in this class assigns it.
     */
    String rawCookies = null;
    /**
     * Kept between calls. If parsing the url argument fails, the previous value (null on first
     * use) is sent as the body.
     */
    JSONObject requestObject = null;


    public HashMap<String, String> getHeader() {
        return CIAMCommonHeader.getHeaders();
    }


    public void getResponse(final String method, String url, Context context, final VolleyCallback callback) {
        // Stored so that ErrorStatus can resolve strings later, when the error listener runs.
        this.mContext = context;
        try {
            // The url argument is parsed as the JSON request body. The endpoint is always
            // CommsConstants.JWT_URL.
            requestObject = new JSONObject(url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest sr = new JsonObjectRequest(Request.Method.POST, CommsConstants.JWT_URL, requestObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Any success clears all three counters, so the next failure of each kind counts
                // as a first one again.
                reTryCount500 = 0;
                accessAPIRetryCount = 0;
                reTryCount403 = 0;
                callback.onSuccessResponse(response.toString(), rawCookies);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // Stays 0 when Volley has no network response, for example on a timeout. That case
                // falls to the final else branch.
                int statusCode = 0;
                NetworkResponse response = error.networkResponse;
                if (response != null && response.data != null) {
                    statusCode = response.statusCode;
                }
                // Runs before routing. trackFireBaseEvent catches its own exceptions, so a null
                // response does not stop the routing below.
                trackFireBaseEvent(response);
                // Example: a first 500 calls onFailureResponse("", 500). A second 500 in a row
                // resets the counter and passes the 500-series message with code 5. 501 to 503 are
                // not counted and pass their own status.
                if (statusCode == 500 || statusCode == 501 || statusCode == 502 || statusCode == 503) {
                    if (statusCode == 500) {
                        if (reTryCount500 == 0) {
                            reTryCount500++;
                            callback.onFailureResponse("", 500);
                        } else {
                            reTryCount500 = 0;
                            callback.onFailureResponse(CommonMethods.getInstance().statusCode500Series(statusCode), 5);
                        }
                    } else {
                        callback.onFailureResponse(CommonMethods.getInstance().statusCode500Series(statusCode), statusCode);
                    }
                } else if (statusCode == 401 && getErrCode(response) == 1) {
                    if (accessAPIRetryCount == 0) {
                        accessAPIRetryCount++;
                        callback.onFailureResponse("", 401);
                    } else {
                        accessAPIRetryCount = 0;
                        callback.onFailureResponse("", 2);
                    }
                } else if (statusCode == 403) {
                    if (reTryCount403 == 0) {
                        reTryCount403++;
                        callback.onFailureResponse("", 403);
                    } else {
                        reTryCount403 = 0;
                        // The message here comes from the activity context held by
                        // CTFSApplication, not from mContext.
                        callback.onFailureResponse(CTFSApplication.getInstance().getActivityContext().getString(R.string.ctc_generic_err_msg_txt), 3);
                    }
                } else {
                    // For other statuses, the body's errCode replaces the HTTP status. Example: a
                    // 400 whose body has errCode 44 gives the signature message and code 44.
                    try {
                        String data = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                        JSONObject jsonObj = new JSONObject(data);
                        statusCode = Integer.parseInt(jsonObj.getString("errCode"));
                        callback.onFailureResponse(ErrorStatus(statusCode), statusCode);
                    } catch (NullPointerException | JSONException e) {
                        callback.onFailureResponse(ErrorStatus(statusCode), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailureResponse(ErrorStatus(statusCode), statusCode);
                    }
                }
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                // Headers come from CIAMCommonHeader at send time, so a token set there before the
                // request is queued is included.
                return getHeader();
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                return super.parseNetworkResponse(response);
            }
        };
        CTFSApplication.getInstance().addToVolleyRequestQueue(sr);
    }

    /**
     * Maps a code to a user message. 44 and 11 have fixed strings. Any other code goes through
     * CIAMCDSCommonErrorStatus, which falls back to the generic message when its result is empty.
     */
    public String ErrorStatus(int statusCode) {
        String msg;
        switch (statusCode) {
            case 44:
                msg = mContext.getString(R.string.ctc_signature_error_msg_txt);
                break;
            case 11:
                msg = mContext.getString(R.string.ctc_signature_invalid_error_msg_txt);
                break;
            default:
                msg = CommonMethods.getInstance().CIAMCDSCommonErrorStatus(statusCode);
                if (msg.length() <= 0) {
                    msg = mContext.getString(R.string.ctc_generic_err_msg_txt);
                }
                break;
        }
        return msg;

    }

    /**
     * Reads the numeric errCode field from an error body. It returns 7777 if the response is null,
     * the body is not JSON, or the field is missing or non-numeric.
     */
    public int getErrCode(NetworkResponse response) {
        int errCode = 7777;
        try {
            String data = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            JSONObject jsonObj = new JSONObject(data);
            errCode = Integer.parseInt(jsonObj.getString("errCode"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return errCode;
    }


    /**
     * Sends the parsed error body to Firebase under the access-token item id. Any exception,
     * including one from a null response, is printed and ignored.
     */
    public void trackFireBaseEvent(NetworkResponse response) {
        try {
            String data = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            JSONObject responseJson = new JSONObject(data);
            FirebaseAnalyticsUtil.commonFireBaseEventOnFailureResponseApiResponse(responseJson, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_CDS_API_ACCESS_TOKEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
