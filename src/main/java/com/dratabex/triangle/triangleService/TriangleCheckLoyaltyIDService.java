/*
 * Posts a loyalty-ID check to the CIAM sign-up endpoint through the shared Volley queue and turns
 * the result into VolleyCallback calls. For 401, 403 and 500 failures, static counters report the
 * raw HTTP code the first time. On the next consecutive failure of the same status they report a
 * final code (2, 3 or 5), and any success clears all three counters. Other failures are classified
 * by the JSON errCode in the body and mapped to a message by ErrorStatus, which hands code 30 on
 * to Errors. getResponse must run before ErrorStatus, because ErrorStatus reads the context that
 * getResponse stores.
 */
package com.dratabex.triangle.triangleService;

import android.content.Context;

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
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.utils.CIAMCommonHeader;
import com.dratabex.triangle.utils.NetworkUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TriangleCheckLoyaltyIDService {

    /**
     * Passed to the success callback as its second argument; this class never assigns it, so it
     * stays null.
     */
    String rawCookies = null;

    /**
     * These counters are static, so every instance and every request share them. Each one is only
     * ever 0 or 1 and records whether the previous failure with that status already reported the
     * raw code.
     */
    public static int reattempt401;
    public static int reTryCount403;
    public static int reTryCount500;

    private Context mContext;

    public TriangleCheckLoyaltyIDService() {

    }

    public HashMap<String, String> getHeader() {
        return CIAMCommonHeader.getHeaders();
    }

    /**
     * @param context        Current context.
     * @param input          Input values
     * @param volleyCallback Volley callback methods.
     */
    public void getResponse(final Context context, final String input, final VolleyCallback volleyCallback) {
        // Kept for ErrorStatus, which reads common_error_status from it when the mapped message is
        // empty.
        mContext = context;

        final String requestBody = input;

        StringRequest request = new StringRequest(Request.Method.POST, WebServiceConstant.CommsConstants.SIGN_UP_URL_CHECK_LOYALTY_ID_CIAM, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // A success ends any retry sequence, so the next 500, 403 or 401 again starts with
                // a raw-code report.
                reTryCount500 = 0;
                reTryCount403 = 0;
                reattempt401 = 0;


                volleyCallback.onSuccessResponse(response, rawCookies);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();

                NetworkResponse networkResponse = volleyError.networkResponse;
                int statusCode = 0;
                if (!(networkResponse == null || networkResponse.data == null)) {
                    statusCode = networkResponse.statusCode;
                }
                // Runs for every failure before classification. It swallows its own exceptions, so
                // a null response does not stop the branches below.
                trackFireBaseEvent(networkResponse);
                if (statusCode == 500 || statusCode == 501 || statusCode == 502 || statusCode == 503) {
                    //do retry
                    if (statusCode == 500) {
                        // On the first consecutive 500, the counter is armed and 500 is reported
                        // with an empty message. On the second, the counter resets and code 5 is
                        // reported with the 500-series message. For example, 500, 500, 500 reports
                        // 500, 5, 500.
                        if (reTryCount500 == 0) {
                            reTryCount500++;
                            volleyCallback.onFailureResponse("", 500);
                        } else {
                            reTryCount500 = 0;
                            volleyCallback.onFailureResponse(CommonMethods.getInstance().statusCode500Series(statusCode), 5);
                        }
                    } else {
                        // 501 to 503 get no second attempt and are passed on with their own status
                        // and the 500-series message.
                        volleyCallback.onFailureResponse(CommonMethods.getInstance().statusCode500Series(statusCode), statusCode);
                    }
                } else if (statusCode == 400 && getErrCode(networkResponse) == 8) {
                    volleyCallback.onFailureResponse("", 400);
                } else if (statusCode == 401) {
                    // Same one-shot pattern as 500: the first 401 reports 401 and the next reports
                    // code 2.
                    if (reattempt401 == 0) {
                        reattempt401++;
                        volleyCallback.onFailureResponse("", 401);
                    } else {
                        reattempt401 = 0;
                        volleyCallback.onFailureResponse("", 2);
                    }
                } else if (statusCode == 403) {
                    // The first 403 reports 403; the next reports code 3 with the error_details
                    // string.
                    if (reTryCount403 == 0) {
                        reTryCount403++;
                        volleyCallback.onFailureResponse("", 403);
                    } else {
                        reTryCount403 = 0;
                        volleyCallback.onFailureResponse(CTFSApplication.getInstance().getActivityContext().getString(R.string.error_details), 3);
                    }
                } else {
                    try {
                        // This branch is also reached with statusCode 0. A null response throws
                        // NullPointerException here and ends in the first catch with code 0.
                        String responseText = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));

                        JSONObject errorJson = new JSONObject(responseText);
                        // The body's errCode replaces the HTTP status and is passed on with the
                        // full JSON, so ErrorStatus can read the nested data for code 30.
                        statusCode = Integer.parseInt(errorJson.getString("errCode"));
                        volleyCallback.onFailureResponse(ErrorStatus(statusCode, errorJson), statusCode);
                    } catch (NullPointerException | JSONException e) {
                        volleyCallback.onFailureResponse(ErrorStatus(statusCode, null), 0);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        // Here statusCode is still the HTTP status, because a non-numeric errCode
                        // throws NumberFormatException before the status is replaced.
                        volleyCallback.onFailureResponse(ErrorStatus(statusCode, null), statusCode);
                    }
                }


            }
        }) {
            public Map<String, String> getHeaders() {

                return TriangleCheckLoyaltyIDService.this.getHeader();
            }

            protected Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
                // Stores headers from the successful reply through NetworkUtils before the body is
                // parsed.
                NetworkUtils.setHeaders(networkResponse);
                return super.parseNetworkResponse(networkResponse);
            }

            public byte[] getBody() {
                try {
                    return requestBody != null ? requestBody.getBytes("utf-8") : null;
                } catch (UnsupportedEncodingException e) {
                    volleyCallback.onFailureResponse(e.toString(), 0);
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                    return null;
                }
            }

            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        CTFSApplication.getInstance().addToVolleyRequestQueue(request);
    }


    /**
     * Codes other than 30 go to CIAMCDSCommonErrorStatus, falling back to common_error_status when
     * that returns an empty string. Code 30 parses data.errorCode from the body and maps it
     * through Errors. It falls back to common_error_status when that field is missing or not
     * numeric.
     */
    public String ErrorStatus(int i, JSONObject jSONObject) {
        String str;
        if (i != 30) {
            str = CommonMethods.getInstance().CIAMCDSCommonErrorStatus(i);
            if (str.length() <= 0) {
                str = mContext.getString(R.string.common_error_status);
            }
        } else {
            try {
                str = Errors(Integer.parseInt(jSONObject.getJSONObject("data").getString("errorCode")));
            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
                str = CTFSApplication.getInstance().getActivityContext().getString(R.string.common_error_status);
            }
        }
        return str;
    }

    /*Common Error Status*/
    public String Errors(int i) {
        String str;
        if (i != 100) {
            str = CTFSApplication.getInstance().getActivityContext().getString(R.string.common_error_status);
        } else {
            str = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_code_100);
        }
        return str;
    }


    /*Getting Service Info Error Code*/
    public int getErrCode(NetworkResponse networkResponse) {
        // Returns the body's errCode as an int. Any failure returns 7777, such as a null response,
        // text that is not JSON, or an errCode that is missing or not numeric. Since 7777 is not
        // 8, such a 400 is not reported as a bare 400.
        int erroCodeNumber;
        try {
            String str = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
            JSONObject jSONObject = new JSONObject(str);
            erroCodeNumber = Integer.parseInt(jSONObject.getString("errCode"));
        } catch (Exception e) {
            e.printStackTrace();
            erroCodeNumber = 7777;
        }
        return erroCodeNumber;
    }


    /**
     * @param networkResponse Failure response whose body is reported as a Firebase event
     */
    public void trackFireBaseEvent(NetworkResponse networkResponse) {
        // Any exception, including one from a null response or a non-JSON body, is printed and
        // swallowed, so analytics never interrupts error handling.
        try {

            String str = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
            JSONObject jsonObject = new JSONObject(str);
            FirebaseAnalyticsUtil.commonFireBaseEventOnFailureResponseApiResponse(jsonObject, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_CDS_API_CHECK_LOYALTY_ID);
        } catch (Exception e) {

            e.printStackTrace();
        }


    }


}
