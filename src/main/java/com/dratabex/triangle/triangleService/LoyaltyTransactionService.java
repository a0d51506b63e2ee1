/*
 * Fetches loyalty transactions for a date range with a single GET and reports the result through a
 * VolleyCallback. getResponse reads the range from its JSON argument into fields, builds the query
 * URL, and queues the request with headers from getHeader. Errors follow the same retry-once
 * pattern for 401, 403 and 500 as the offers service, with this class's own static counters, and
 * codes from the response body are mapped through CommonMethods.ErrorStatus.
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
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.utils.CIAMCommonHeader;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoyaltyTransactionService {

    /**
     * Static and shared by every instance of this class, but separate from the counters of
     * LoyaltyOffersService; any success resets all three.
     */
    public static int reattempt401 = 0;
    public static int reTryCount500 = 0;
    public static int reTryCount403 = 0;
    /**
     * Handed to onSuccessResponse as the cookie argument; it is null here, where the offers
     * service passes an empty string.
     */
    String rawCookies = null;

    private String LOYALTY_TRANSACTION_URL = "";
    /**
     * Kept in fields, so a missing key in a later call leaves the value from the previous call on
     * the same instance, or "" on a fresh one.
     */
    private String startDate = "";
    private String endDate = "";

    /**
     * Starts from the DSS headers and drops Content-Type from the returned map, since this GET
     * sends no body.
     */
    public HashMap<String, String> getHeader() {
        HashMap<String, String> ciamHashHeader = CIAMCommonHeader.getDSSHeaders();
        ciamHashHeader.remove("Content-Type");
        return ciamHashHeader;
    }

    public void getResponse(Object request, final String identifier, final JSONObject jsonObject, final VolleyCallback callback) {
        // getString requires both keys; if either is absent the JSONException is only logged and
        // the request still goes out with the stored values.
        try {
            startDate = jsonObject.getString("startDate");
            endDate = jsonObject.getString("endDate");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Example: startDate "A" and endDate "B" give
        // "<base>?startDate=A&endDate=B&resultsPerPage=150&pageNumber=1", so only the first page
        // of at most 150 results is requested.
        LOYALTY_TRANSACTION_URL = WebServiceConstant.CommsConstants.LOYALTY_TRANSACTION_URL_CIAM + "?startDate="
                + startDate + "&endDate=" + endDate + "&resultsPerPage=150&pageNumber=1";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, LOYALTY_TRANSACTION_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        reattempt401 = 0;
                        reTryCount500 = 0;
                        reTryCount403 = 0;
                        callback.onSuccessResponse(response, rawCookies);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        NetworkResponse response = error.networkResponse;

                        // 0 means no response or no body; such errors end in the
                        // NullPointerException handler below, reported with the VolleyError's
                        // text.
                        int statusCode = (response != null && response.data != null) ? response.statusCode : 0;

                        // The first 401/403/500 is passed on so the caller can retry; a repeat is reported as final.
                        if (statusCode == 401) {
                            if (reattempt401 == 0) {
                                reattempt401++;
                                callback.onFailureResponse("", 401);
                            } else {
                                reattempt401 = 0;
                                callback.onFailureResponse("", 2);
                            }
                        } else if (statusCode == 500 || statusCode == 501 || statusCode == 502 || statusCode == 503) {
                            // Only 500 is retried once, with final code 5; 501 to 503 are final
                            // immediately with their own code.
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
                        } else if (statusCode == 403) {
                            if (reTryCount403 == 0) {
                                reTryCount403++;
                                callback.onFailureResponse("", 403);
                            } else {
                                reTryCount403 = 0;
                                // A second 403 in a row is final: code 3 with the
                                // error_intercepted_403 message.
                                callback.onFailureResponse(CTFSApplication.getInstance().getActivityContext().getString(R.string.error_intercepted_403), 3);
                            }
                        } else {
                            try {
                                String jsonString =
                                        new String(
                                                response.data,
                                                HttpHeaderParser.parseCharset(response.headers));
                                JSONObject jsonObject = new JSONObject(jsonString);
                                // The first entry of the body's "errors" array becomes the
                                // reported code, e.g. {"errors":["113"]} gives 113, and its text
                                // comes from CommonMethods.ErrorStatus rather than a method of
                                // this class.
                                statusCode = Integer.parseInt(jsonObject.getJSONArray("errors").getString(0));
                                String logMessage = jsonObject.optString("log-message");
                                callback.onFailureResponse(CommonMethods.getInstance().ErrorStatus(statusCode), statusCode);
                            } catch (NullPointerException e) {
                                callback.onFailureResponse(error.toString(), 0);
                            } catch (Exception e) {
                                // A parse failure reports the exception text with the HTTP status,
                                // since statusCode is reassigned only after a successful parse.
                                e.printStackTrace();
                                callback.onFailureResponse(e.toString(), statusCode);
                            }
                        }
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                return getHeader();
            }

        };
        // Uses the application's general request queue.
        CTFSApplication.getInstance().addToVolleyRequestQueue(stringRequest);

    }
}
