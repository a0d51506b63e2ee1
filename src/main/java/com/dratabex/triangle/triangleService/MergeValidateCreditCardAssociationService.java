/*
 * Sends the credit card association check of an account merge as a Volley POST and reports the
 * outcome through a VolleyCallback. getResponse builds the request with headers from getHeader and
 * queues it on the application-wide queue. The error listener logs an analytics event, then picks
 * a message and a code. The static counters are shared by all instances, flip between zero and one
 * on consecutive 500 or 403 failures, and are cleared by any success. ErrorStatus reads mContext,
 * so getResponse must run first.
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
import com.dratabex.triangle.triangleService.WebServiceConstant.CommsConstants;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.utils.CIAMCommonHeader;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MergeValidateCreditCardAssociationService {
    private Context mContext;
    String rawCookies = "";
    /**
     * Static, so one count is shared by every instance; a value of one means the previous failure
     * was already a 500.
     */
    public static int reTryCount500;
    public static int reTryCount403;

    public HashMap<String, String> getHeader() {

        return CIAMCommonHeader.getHeaders();
    }

    public void getResponse(final Context Context, final String request, JSONObject authToken, final VolleyCallback callback) {
        mContext = Context;
        StringRequest jsObjRequest = new StringRequest(Request.Method.POST,
                CommsConstants.MERGE_VALIDATE_CREDIT_CARD_ASSOCIATION_CIAM,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        reTryCount403 = 0;
                        reTryCount500 = 0;
                        callback.onSuccessResponse(response, rawCookies);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {
                error.printStackTrace();
                int status = 0;
                NetworkResponse var2 = null;
                // Status stays 0 when there is no response or no body, as on a timeout, which
                // sends the error to the last branch.
                if (error.networkResponse != null && error.networkResponse.data != null) {
                    var2 = error.networkResponse;
                    status = var2.statusCode;
                }

                // With var2 null, the dereference inside trackFireBaseEvent throws and is caught
                // there, so nothing is logged.
                trackFireBaseEvent(var2);

                if (status == 500 || status == 501 || status == 502 || status == 503) {
                    if (status == 500) {
                        // The first 500 in a row gives code 500 with no message; the next clears
                        // the counter and gives code 5 with the 500-series text, so three 500s
                        // give 500, 5, 500.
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
                } else if (status == 403) {
                    // Same alternation as for 500: the first 403 gives code 403 with no message,
                    // and the next gives the error_403 text with code 3.
                    if (reTryCount403 == 0) {
                        reTryCount403 = reTryCount403 + 1;
                        callback.onFailureResponse("", 403);
                    } else {
                        reTryCount403 = 0;
                        callback.onFailureResponse(CTFSApplication.getInstance().getActivityContext().getString(R.string.error_403), 3);
                    }
                } else {
                    // Other statuses, 0 included, take their code from the body's errCode. For
                    // example, HTTP 400 with {"errCode":"15"} yields the revoked_2 text and code
                    // 15.
                    String errorString = null;
                    try {
                        errorString = new String(error.networkResponse.data,
                                HttpHeaderParser.parseCharset(error.networkResponse.headers));
                        JSONObject errorBody = new JSONObject(errorString);
                        String errCode = errorBody.getString("errCode");
                        status = Integer.parseInt(errCode);
                        callback.onFailureResponse(ErrorStatus(status), status);
                    } catch (NullPointerException null_pointer_exception) {
                        callback.onFailureResponse(ErrorStatus(status), 0);
                    } catch (JSONException jsonerror) {
                        callback.onFailureResponse(ErrorStatus(status), 0);
                    } catch (Exception error2) {
                        error2.printStackTrace();
                        callback.onFailureResponse(ErrorStatus(status), status);
                    }
                }
            }
        }) {
            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() {
                return getHeader();
            }
        };
        jsObjRequest.setShouldCache(false);
        // With zero retries Volley never resends on its own, so the call fails once after
        // READTIMEOUT.
        jsObjRequest.setRetryPolicy(
                new DefaultRetryPolicy(WebServiceConstant.CommsConstants.READTIMEOUT, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        CTFSApplication.getInstance().addToVolleyRequestQueue(jsObjRequest);
    }

    /**
     * Returns the error message based on error code
     */
    public String ErrorStatus(int status) {
        String erroStatus = "";
        switch (status) {
            case 10:
                erroStatus = mContext.getString(R.string.revoked_1);
                break;

            case 15:
                erroStatus = mContext.getString(R.string.revoked_2);
                break;

            case 16:
                erroStatus = mContext.getString(R.string.revoked_3);
                break;

            default:
                erroStatus = CommonMethods.getInstance().CIAMCDSMergeCommonErrorStatus(status);
                // An empty result from the shared merge lookup falls back to the generic error
                // text.
                if (erroStatus.length() <= 0) {
                    erroStatus = mContext.getString(R.string.error);
                }
                break;
        }
        return erroStatus;
    }

    /**
     * Decodes the body with the charset named in its headers and logs it as JSON. Any failure,
     * including a null response or a non-JSON body, is printed and swallowed, so it does not reach
     * the error listener.
     */
    public void trackFireBaseEvent(NetworkResponse networkResponse) {
        try {
            String errorString = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
            FirebaseAnalyticsUtil.commonFireBaseEventOnFailureResponseApiResponse(new JSONObject(errorString), FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_CDS_API_CREDIT_CARD_ASSOCIATION_API);
        } catch (Exception error2) {
            error2.printStackTrace();
        }
    }
}
