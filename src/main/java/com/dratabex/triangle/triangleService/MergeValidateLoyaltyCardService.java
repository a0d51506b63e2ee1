/*
 * Sends the loyalty card check of an account merge as a Volley POST with a JSON body and reports
 * the outcome through a VolleyCallback. getResponse queues the request with headers from getHeader
 * and the given string as its body. The error listener logs an analytics event, then picks a
 * message and a code. Static counters shared by all instances flip on consecutive 500 or 403
 * failures, and any success clears them. For code 30, ErrorStatus reads a nested code in the error
 * body, and Errors turns that code into text.
 */
package com.dratabex.triangle.triangleService;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.dratabex.triangle.CTFSApplication;
import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleService.WebServiceConstant.CommsConstants;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.utils.CIAMCommonHeader;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MergeValidateLoyaltyCardService {
    private Context mContext;
    String rawCookies = "";
    /**
     * Static, so the count is shared by all instances and kept apart from the other services'
     * counters.
     */
    public static int reTryCount500;
    public static int reTryCount403;

    public HashMap<String, String> getHeader() {
        return CIAMCommonHeader.getHeaders();
    }

    public void getResponse(final Context args0, final String request, JSONObject tokenData, final VolleyCallback callback)
    {
        mContext = args0;
        StringRequest jsObjRequest = new StringRequest(Request.Method.POST,
                CommsConstants.MERGE_VALIDATE_LOYALTY_CARD_CIAM,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        reTryCount500 = 0;
                        reTryCount403 = 0;
                        callback.onSuccessResponse(response, rawCookies);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {
                error.printStackTrace();
                int status = 0;
                NetworkResponse var2 = null;
                // Status stays 0 without a response or body, as on a timeout, which sends the
                // error to the last branch.
                if (error.networkResponse != null && error.networkResponse.data != null) {
                    var2 = error.networkResponse;
                    status = var2.statusCode;
                }

                // A null var2 makes trackFireBaseEvent throw internally and catch it, so nothing
                // is logged.
                trackFireBaseEvent(var2);

                if (status == 500 || status == 501 || status == 502 || status == 503) {
                    if (status == 500) {
                        // The first 500 in a row gives code 500 with no message; the next gives
                        // code 5 with the 500-series text and clears the counter. Codes 501 to 503
                        // skip the counter and report their own status.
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
                }else if(status == 403){
                    // The first 403 gives code 403 with no message; the next gives the error_403
                    // text with code 3.
                    if (reTryCount403 == 0) {
                        reTryCount403 = reTryCount403 + 1;
                        callback.onFailureResponse("", 403);
                    } else {
                        reTryCount403 = 0;
                        callback.onFailureResponse(CTFSApplication.getInstance().getActivityContext().getString(R.string.error_403), 3);
                    }
                } else {
                    String errorString = null;
                    try {
                        errorString = new String(error.networkResponse.data,
                                HttpHeaderParser.parseCharset(error.networkResponse.headers));
                        // The whole body is passed on because code 30 reads a nested field from
                        // it. For example, HTTP 400 with {"errCode":"13"} gives loyalty_decline_2
                        // and code 13.
                        JSONObject errorBody = new JSONObject(errorString);
                        String content = errorBody.getString("errCode");
                        status = Integer.parseInt(content);
                        callback.onFailureResponse(ErrorStatus(status, errorBody), status);
                    } catch (NullPointerException np_error) {
                        callback.onFailureResponse(ErrorStatus(status, null), 0);
                    } catch (JSONException j_error) {
                        callback.onFailureResponse(ErrorStatus(status, null), 0);
                    } catch (Exception error2) {
                        error2.printStackTrace();
                        callback.onFailureResponse(ErrorStatus(status, null), status);
                    }
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return getHeader();
            }

            @Override
            public byte[] getBody() {
                try {
                    // The caller's string is sent as UTF-8 bytes; a null request sends no body.
                    return request == null ? null : request.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    // Reports the failure as code 0 with the exception text before returning no
                    // body.
                    callback.onFailureResponse(uee.toString(), 0);
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", request, "utf-8");
                    return null;
                }
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };

        jsObjRequest.setShouldCache(false);
        // With zero retries Volley never resends by itself, so the call fails once READTIMEOUT
        // passes.
        jsObjRequest.setRetryPolicy(
                new DefaultRetryPolicy(WebServiceConstant.CommsConstants.READTIMEOUT, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        CTFSApplication.getInstance().addToVolleyRequestQueue(jsObjRequest);
    }

    /**
     * Returns the error message based on error code
     */
    public String ErrorStatus(int status, JSONObject errorBody) {
        String errorStatus = "";
        switch (status) {
            case 11:
                errorStatus = mContext.getString(R.string.loyalty_decline_1);
                break;

            case 13:
                errorStatus = mContext.getString(R.string.loyalty_decline_2);
                break;

            case 14:
                errorStatus = mContext.getString(R.string.loyalty_decline_3);
                break;

            case 30:
                // Code 30 carries a second code under data.errorCode. For example,
                // {"errCode":"30","data":{"errorCode":"100"}} gives the language-mismatch text,
                // with code 30 reported to the caller.
                try {
                    JSONObject traxRequestErrorBody = errorBody.getJSONObject("data");
                    String errorString = traxRequestErrorBody.getString("errorCode");
                    int errorStatusCode = Integer.parseInt(errorString);
                    errorStatus = Errors(errorStatusCode);
                } catch (JSONException | NumberFormatException jex) {
                    jex.printStackTrace();
                    errorStatus = CTFSApplication.getInstance().getActivityContext().getString(R.string.error);
                }
                break;

            default:
                errorStatus = CommonMethods.getInstance().CIAMCDSMergeCommonErrorStatus(status);
                // An empty result from the shared merge lookup falls back to the generic error
                // text.
                if (errorStatus.length() <= 0) {
                    errorStatus = mContext.getString(R.string.error);
                }
        }
        return errorStatus;
    }

    /**
     * Only code 100 has its own text; every other nested code gives the generic error. Unlike
     * ErrorStatus, the strings come from the current activity context, not from mContext.
     */
    public String Errors(int status) {
        String error = "";
        switch (status) {
            case 100:
                error = CTFSApplication.getInstance().getActivityContext().getString(R.string.assoicate_card_doesnt_match_account_language);
                break;

            default:
                error = CTFSApplication.getInstance().getActivityContext().getString(R.string.error);
        }
        return error;
    }
    /**
     * Decodes the body with the charset from its headers and logs it as JSON; any failure, a null
     * response included, is printed and swallowed.
     */
    public void trackFireBaseEvent(NetworkResponse networkResponse) {
        try {
            String errorString = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
            FirebaseAnalyticsUtil.commonFireBaseEventOnFailureResponseApiResponse(new JSONObject(errorString), FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_CDS_API_MERGE_VALIDATE_LOYALTY_CARD_API);
        } catch (Exception error2) {
            error2.printStackTrace();
        }
    }
}
