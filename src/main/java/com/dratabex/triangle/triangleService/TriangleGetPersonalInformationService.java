/*
 * Fetches personal information with a GET request on the shared Volley queue; its URL is the base
 * endpoint followed directly by the given ID. The success listener passes the text to
 * processResponseData and then to the callback along with rawCookies. The error listener reads the
 * first entry of the errors array in the body as the error code and maps it to a message with
 * ErrorStatus. Headers come from NetworkUtils, and Volley's default retry and caching apply
 * because neither is set here.
 */
package com.dratabex.triangle.triangleService;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.dratabex.triangle.CTFSApplication;
import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TriangleGetPersonalInformationService {

    /**
     * Passed to the success callback; never assigned in this class, so the callback receives null.
     */
    String rawCookies = null;

    public TriangleGetPersonalInformationService() {

    }

    public HashMap<String, String> getHeader() {
        return NetworkUtils.getHeaders();
    }

    /**
     * @param PersonalInfoId Card information
     * @param volleyCallback Volley callback methods.
     */
    public void getResponse(String PersonalInfoId, final VolleyCallback volleyCallback) {


        StringRequest request = new StringRequest(Request.Method.GET, WebServiceConstant.CommsConstants.URL_GET_PERSONAL_INFORMATION + PersonalInfoId, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                processResponseData(response);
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
                try {
                    // A null response or null data throws NullPointerException here. Both cases
                    // leave statusCode at 0, so the caller gets common_error_status with code 0.
                    String responseText = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
                    JSONObject errorJson = new JSONObject(responseText);
                    statusCode = Integer.parseInt(errorJson.getJSONArray("errors").getString(0));
                    // The result is discarded, and a missing log-message key throws. The generic
                    // catch still reports the parsed code, so errors ["86"] yields no_cards_status
                    // with 86 either way.
                    errorJson.getString("log-message");
                    volleyCallback.onFailureResponse(ErrorStatus(statusCode), statusCode);
                } catch (NullPointerException e) {
                    volleyCallback.onFailureResponse(ErrorStatus(statusCode), 0);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    volleyCallback.onFailureResponse(ErrorStatus(statusCode), statusCode);
                }
            }
        }) {
            public Map<String, String> getHeaders() {

                return TriangleGetPersonalInformationService.this.getHeader();
            }
        };
        CTFSApplication.getInstance().addToVolleyRequestQueue(request);
    }

    /**
     * Only 86 and 87 have specific messages. Every other code, including an HTTP status kept
     * because the body could not be parsed, yields common_error_status.
     */
    public String ErrorStatus(int i) {

        String str;
        switch (i) {
            case 86:
                str = CTFSApplication.getInstance().getActivityContext().getString(R.string.no_cards_status);
                break;
            case 87:
                str = CTFSApplication.getInstance().getActivityContext().getString(R.string.fail_got_card_list_error_code_status);
                break;
            default:
                str = CTFSApplication.getInstance().getActivityContext().getString(R.string.common_error_status);
                break;
        }

        return str;
    }

    final void processResponseData(String jsonString) {
    }


}
