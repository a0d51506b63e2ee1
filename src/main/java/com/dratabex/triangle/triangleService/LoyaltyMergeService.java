/*
 * Sends a loyalty-merge POST through the application's shared Volley queue and turns the outcome
 * into VolleyCallback calls. The caller's string goes out as a UTF-8 JSON body with the common
 * headers. Success resets the static retry counters and passes the raw response on. A first 500 or
 * 403 is handed back with its own code so the caller can try again; a repeat, another 5xx or any
 * other error becomes a message with a code. getResponse stores the context that ErrorStatus
 * reads, so ErrorStatus must not run before getResponse on the same instance.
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
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.utils.CIAMCommonHeader;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoyaltyMergeService
{

    /**
     * Static, so the count is shared by every instance; it only ever holds 0 or 1, and 0 means no
     * unanswered 500 since the last success or the last escalated 500.
     */
    public static int reTryCount500;
    public static int reTryCount403;
    /**
     * Passed unchanged as the second argument of onSuccessResponse; nothing in this class assigns
     * it, so callers get an empty string.
     */
    String rawCookies = "";
    /**
     * Set on each getResponse call and read by ErrorStatus to look up strings.
     */
    private Context mContext;

    public LoyaltyMergeService()
    {
    }

    public HashMap<String, String> getHeader()
    {
        return CIAMCommonHeader.getHeaders();
    }

    public void getResponse(final Context context, final String mergeLoyaltyString, final JSONObject mergeLoyaltyJson, final VolleyCallback callback)
    {
        mContext = context;
        String url = WebServiceConstant.CommsConstants.LOYALTY_MERGE_CIAM;

        StringRequest request = new StringRequest(Request.Method.POST, url,
            new Response.Listener<String>()
            {
                @Override
                public void onResponse(String response)
                {
                    // Success clears both counters, so a later 500 or 403 starts again at the
                    // first-attempt branch.
                    reTryCount500 = 0;
                    reTryCount403 = 0;
                    callback.onSuccessResponse(response, rawCookies);
                }
            },

            new Response.ErrorListener()
            {
                @Override
                public void onErrorResponse(VolleyError error)
                {
                    error.printStackTrace();
                    NetworkResponse networkResponse = error.networkResponse;

                    // Runs before the status is checked, so every failure is tracked; with no
                    // response or a non-JSON body the parse throws inside trackFireBaseEvent and
                    // is only printed.
                    trackFireBaseEvent(networkResponse);

                    // Stays 0 when there is no response or it has no body, which sends the error
                    // to the default branch.
                    int errStatus = 0;
                    if (networkResponse != null && networkResponse.data != null)
                    {
                        errStatus = networkResponse.statusCode;
                    }
                    switch (errStatus)
                    {
                        case 500:
                        case 501:
                        case 502:
                        case 503:
                            if (errStatus == 500)
                            {
                                // The first 500 reports code 500 with an empty message and sets
                                // the counter to 1; the next 500 resets it and reports code 5 with
                                // the 500-series message, so a third 500 counts as a first again.
                                if (reTryCount500 == 0)
                                {
                                    reTryCount500 += 1;
                                    callback.onFailureResponse("", 500);
                                }
                                else
                                {
                                    reTryCount500 = 0;
                                    callback.onFailureResponse(CommonMethods.getInstance().statusCode500Series(errStatus), 5);
                                }
                            }
                            else
                            {
                                // 501, 502 and 503 are not counted and are reported at once with
                                // their own status as the code.
                                callback.onFailureResponse(CommonMethods.getInstance().statusCode500Series(errStatus), errStatus);
                            }
                            break;
                        case 403:
                            // A first 403 is reported for a retry; a repeated one is reported as a general error.
                            if (reTryCount403 == 0)
                            {
                                reTryCount403 += 1;
                                callback.onFailureResponse("", 403);
                            }
                            else
                            {
                                reTryCount403 = 0;
                                callback.onFailureResponse(CTFSApplication.getInstance().getActivityContext().getString(2131755064), 3);
                            }
                            break;

                        default:
                            try
                            {
                                // For example, a 400 whose body is {"errCode":"44"} gives
                                // errStatus 44 and the account-number message with code 44; a
                                // non-numeric errCode fails in the generic catch, which keeps the
                                // HTTP status (400); with no response at all, reading its data
                                // throws a NullPointerException.
                                String responseBody = new String(error.networkResponse.data, HttpHeaderParser.parseCharset(error.networkResponse.headers));
                                JSONObject jsonObject = new JSONObject(responseBody);
                                String errMsgCode = jsonObject.getString("errCode");
                                errStatus = Integer.parseInt(errMsgCode);
                                callback.onFailureResponse(ErrorStatus(errStatus), errStatus);
                            }
                            catch (NullPointerException | JSONException e)
                            {
                                // The message comes from the status held so far (the HTTP status,
                                // or 0), but the reported code is always 0.
                                callback.onFailureResponse(ErrorStatus(errStatus), 0);
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                                callback.onFailureResponse(ErrorStatus(errStatus), errStatus);
                            }
                            break;
                    }
                }
            }
        )
        {
            @Override
            public Map<String, String> getHeaders()
            {
                return getHeader();
            }

            @Override
            public String getBodyContentType()
            {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody()
            {
                try
                {
                    // A null request string gives a null body, so the POST goes out with no
                    // content.
                    return mergeLoyaltyString == null ? null : mergeLoyaltyString.getBytes("utf-8");
                }
                catch (UnsupportedEncodingException uee)
                {
                    callback.onFailureResponse(uee.toString(), 0);
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", mergeLoyaltyString, "utf-8");
                    return null;
                }
            }
        };
        request.setShouldCache(false);

        // Zero retries means Volley gives up after the first timeout and hands the error to the
        // listener above; the timeout comes from the shared constants.
        request.setRetryPolicy(new DefaultRetryPolicy(
            WebServiceConstant.CommsConstants.READTIMEOUT,
            0,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        CTFSApplication.getInstance().addToVolleyRequestQueue(request);
    }

    /**
     * Maps a server error code to a message: 26 and 44 have fixed strings, and any other code is
     * looked up in the shared merge-error table in CommonMethods, falling back to a string from
     * mContext when that lookup returns an empty string.
     */
    public String ErrorStatus(int errorStatus)
    {
        String errorMessage;
        switch (errorStatus)
        {
            case 26:
                errorMessage = mContext.getString(R.string.err_general_triangle_issues);
                break;
            case 44:
                errorMessage = mContext.getString(R.string.err_account_number_not_valid);
                break;
            default:
                errorMessage = CommonMethods.getInstance().CIAMCDSMergeCommonErrorStatus(errorStatus);
                if (errorMessage.length() <= 0)
                {
                    errorMessage = mContext.getString(2131755617);
                }
                break;
        }
        return errorMessage;
    }

    /**
     * Parses the error body as JSON and reports it to analytics under the merge API item id; any
     * exception, including one from a null response, is printed and swallowed, so tracking never
     * changes which callback runs.
     */
    public void trackFireBaseEvent(NetworkResponse networkResponse)
    {
        try
        {
            String responseBody = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
            JSONObject jsonObjectResponse = new JSONObject(responseBody);
            FirebaseAnalyticsUtil.commonFireBaseEventOnFailureResponseApiResponse(jsonObjectResponse, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_CDS_API_MERGE_API);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
