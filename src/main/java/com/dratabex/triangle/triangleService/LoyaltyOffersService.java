/*
 * Fetches loyalty offers with a GET to one of two fixed URLs, chosen by the stored locale, and
 * reports the outcome through a VolleyCallback. getResponse builds the request, attaches the DSS
 * headers through getHeader, and queues it. The error listener turns HTTP and server error codes
 * into a message and code pair, using ErrorStatus for codes read from the response body. Three
 * static counters, shared by every instance, record whether a 401, 403 or 500 has already been
 * seen, and any successful response resets all three.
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
import com.dratabex.triangle.activity.BaseActivity;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.utils.CIAMCommonHeader;
import com.dratabex.trianglelib.db.AppPreference;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoyaltyOffersService {

    /**
     * Set to 1 after the first 401 and back to 0 after the second 401 or after any success, so
     * 401s alternate between a retry signal and a final one; being static, every instance shares
     * it.
     */
    public static int reattempt401 = 0;
    public static int reTryCount500 = 0;
    public static int reTryCount403 = 0;

    /**
     * Passed as the cookie argument of onSuccessResponse; it starts empty and this class never
     * assigns it.
     */
    String rawCookies = "";

    /**
     * Headers come straight from CIAMCommonHeader.getDSSHeaders; Volley reads them through the
     * getHeaders override below when it builds the request.
     */
    public HashMap<String, String> getHeader() {
        return CIAMCommonHeader.getDSSHeaders();
    }

    /**
     * Returns at once; the outcome arrives later through callback, from Volley's success or error
     * listener.
     */
    public void getResponse(Object request, final String identifier, final JSONObject jsonObject, final VolleyCallback callback) {

        String url = WebServiceConstant.CommsConstants.OFFERS_URL_CTC;
        String dssLocale = AppPreference.getInstance().getLocale();

        // Any locale string containing "fr", such as "fr" or "fr_CA", picks the French URL; every
        // other value, including "en", keeps the default URL.
        if (dssLocale.contains("fr")) {
            url = WebServiceConstant.CommsConstants.OFFERS_URL_CTC_FR;
        } else {
            url = WebServiceConstant.CommsConstants.OFFERS_URL_CTC;

        }

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Clearing all three counters on success means the next 401, 403 or 500 is
                        // again treated as a first occurrence.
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

                        // 0 stands for no usable response: a failure with no NetworkResponse, or
                        // one without a body; such errors fall through to the last branch.
                        int statusCode = (response != null && response.data != null) ? response.statusCode : 0;

                        // The first 401/403/500 is passed on so the caller can retry; a repeat is reported as final.
                        if (statusCode == 401) {
                            // Example: first 401 with the counter at 0 sets it to 1 and sends ("",
                            // 401); the caller retries, and a second 401 resets the counter to 0
                            // and sends ("", 2).
                            if (reattempt401 == 0) {
                                reattempt401++;
                                callback.onFailureResponse("", 401);
                            } else {
                                reattempt401 = 0;
                                callback.onFailureResponse("", 2);
                            }
                        } else if (statusCode == 500 || statusCode == 501 || statusCode == 502 || statusCode == 503) {
                            // Only 500 gets a retry round, with final code 5; 501, 502 and 503 are
                            // reported at once with their own status code and a
                            // statusCode500Series message, and leave reTryCount500 untouched.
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
                                // The final 403 carries a localized message with code 3, while the
                                // first carried an empty message with code 403.
                                callback.onFailureResponse(CTFSApplication.getInstance().getActivityContext().getString(R.string.error_tr_intercepted_403), 3);
                            }
                        } else {
                            // Any other status, for example 400 or 404, is expected to carry a
                            // JSON body whose "errors" array holds the server code first;
                            // {"errors":["105"]} gives code 105 and the error_accountidquery_105
                            // text.
                            try {
                                String jsonString =
                                        new String(
                                                response.data,
                                                HttpHeaderParser.parseCharset(response.headers));
                                JSONObject jsonObject = new JSONObject(jsonString);
                                statusCode = Integer.parseInt(jsonObject.getJSONArray("errors").getString(0));
                                // A missing "log-message" yields an empty string, so the parsed
                                // server code is still mapped to its message.
                                String logMessage = jsonObject.optString("log-message");
                                callback.onFailureResponse(ErrorStatus(statusCode), statusCode);
                            } catch (NullPointerException e) {
                                // With no response, reading response.data throws, so a network
                                // failure is reported as the VolleyError's text with code 0.
                                callback.onFailureResponse(error.toString(), 0);
                            } catch (Exception e) {
                                // Covers a body that is not JSON, lacks "errors", or holds a
                                // non-numeric code; statusCode is then still the HTTP status,
                                // because the reassignment above runs only after parsing succeeds.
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
        // Submitted on the application's offer queue rather than through addToVolleyRequestQueue.
        CTFSApplication.getInstance().addToOfferVolleyRequestQueue(stringRequest);

    }

    /**
     * Maps a server code from the response body to a localized message read through the
     * application's current activity context; codes 105 to 113 each have their own string and any
     * unlisted code gets the session_invalidata_request text.
     */
    public String ErrorStatus(int errorCode) {
        String errorMessage = "";

        switch (errorCode) {

            // This case leaves errorMessage empty, so the caller receives "" with code 38 once
            // navigation to sign-in has started.
            case 38: {
                // Session no longer valid: send the user back to sign-in.
                BaseActivity.showSignInAndFinishAllActivity(CTFSApplication.getInstance().getActivityContext());
                break;
            }
            case 105: {
                errorMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_accountidquery_105);
                break;
            }
            case 106: {
                errorMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_customeridquery_106);
                break;
            }
            case 107: {
                errorMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_customerid_accountid_107);
                break;
            }

            case 108: {
                errorMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_required_accountid_108);
                break;
            }
            case 109: {
                errorMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_invalid_sortBy_field_109);
                break;
            }
            case 110: {
                errorMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_invalid_sortBy_format_110);
                break;
            }
            case 111: {
                errorMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_invalid_expiration_date_from_format_111);
                break;
            }

            case 112: {
                errorMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_invalid_expiration_date_to_format_112);
                break;
            }

            case 113: {
                errorMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_invalid_expiration_format_113);
                break;
            }
            default: {
                errorMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.session_invalidata_request);
                break;
            }
        }
        return errorMessage;
    }
}
