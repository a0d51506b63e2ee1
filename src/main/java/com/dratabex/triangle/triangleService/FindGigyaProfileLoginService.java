/*
 * Sends a JSON POST to WebServiceConstant.CommsConstants.TRIANGLE_ID_URL through the application's
 * shared Volley queue and reports the outcome through a VolleyCallback. getResponse parses the
 * caller's string into the body and attaches headers from CIAMCommonHeader. On success it passes
 * the raw response text; on failure it reads a numeric errCode from the error body when it can and
 * turns the code into display text with ErrorStatus. ErrorStatus uses the context stored by
 * getResponse for its fallback string, so getResponse must run first.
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
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.utils.CIAMCommonHeader;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FindGigyaProfileLoginService {

    private Context mContext;
    /**
     * Never assigned in this class, so the success callback receives null as its second argument.
     */
    String rawCookies = null;
    JSONObject requestObject = null;

    public FindGigyaProfileLoginService() {

    }

    public HashMap<String, String> getHeader() {
        return CIAMCommonHeader.getHeaders();
    }

    public void getResponse(final String groupID, String requestID, final Context context,
            final VolleyCallback callback) {

        mContext = context;
        try {
            // If requestID is not valid JSON, the exception is only printed and the field keeps
            // its earlier value, which is null on a new instance.
            requestObject = new JSONObject(requestID);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebServiceConstant.CommsConstants.TRIANGLE_ID_URL, requestObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        callback.onSuccessResponse(response.toString(), rawCookies);
                    }
                }, new Response.ErrorListener() {
            // Handle error
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                int errorStatusCode = 0;

                // Starts from the HTTP status only when a body exists, and an errCode found below
                // replaces it; e.g. a 401 whose body is {"errCode":"40100"} reports 40100 both to
                // ErrorStatus and as the code.
                if (volleyError.networkResponse != null && volleyError.networkResponse.data != null) {
                    errorStatusCode = volleyError.networkResponse.statusCode;
                }

                try {
                    NetworkResponse networkResponse = volleyError.networkResponse;
                    String jsonString = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
                    JSONObject errorResponse = new JSONObject(jsonString);

                    FirebaseAnalyticsUtil.commonFireBaseEventOnFailureResponseApiResponse(errorResponse, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_CDS_TRIANGLE_ID);

                    int errorCode = Integer.parseInt(errorResponse.getString("errCode"));
                    errorStatusCode = errorCode;
                    callback.onFailureResponse(ErrorStatus(errorStatusCode), errorCode);

                } catch (NullPointerException e) {
                    callback.onFailureResponse(ErrorStatus(errorStatusCode), 0);

                } catch (JSONException e) {
                    callback.onFailureResponse(ErrorStatus(errorStatusCode), 0);

                } catch (Exception e1) {
                    e1.printStackTrace();
                    callback.onFailureResponse(ErrorStatus(errorStatusCode), errorStatusCode);
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return getHeader();
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                return super.parseNetworkResponse(response);
            }
        };
        CTFSApplication.getInstance().addToVolleyRequestQueue(jsonObjectRequest);
    }

    public String ErrorStatus(int errorCode) {
        String displayError = "";
        CommonMethods instance = CommonMethods.getInstance();
        displayError = instance.CIAMCDSCommonErrorStatus(errorCode);

        // An empty lookup result falls back to the generic string, read through the context saved
        // by getResponse.
        if (displayError.length() > 0) {
            return displayError;
        }
        return mContext.getString(R.string.common_error);
    }
}
