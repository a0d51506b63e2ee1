/*
 * Signs the user out with a GET to the logout endpoint and wipes the locally kept session values
 * whatever the outcome. On success, processResponseData clears the session state before the
 * callback runs. On error, clearHeader runs first; 5xx statuses then go through a shared static
 * retry counter, and other errors are reported with the code from the body's errors array.
 * parseNetworkResponse copies session headers into preferences, and Volley calls it before
 * onResponse, so a successful sign-out stores those values and then clears them.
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
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.triangle.utils.CIAMCommonHeader;
import com.dratabex.triangle.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SignoutService {

    private String rawCookies = null;
    /**
     * Static, so shared by every instance; it holds 0 or 1 and is reset by any success or after a
     * second consecutive 500.
     */
    public static int reTryCount500 = 0;
    /**
     * Holds the last login token this instance read from a response header.
     */
    String loginToken = "";


    public HashMap<String,String> getHeader() {
        // Headers come from CIAMCommonHeader.getHeaders and are read each time Volley asks through
        // the getHeaders override.
        return CIAMCommonHeader.getHeaders();
    }



    /**
     * Retrieve response to the service call
     */
    public void getResponse(final Object cPin, final String requestBody, JSONObject postBody,
                           final VolleyCallback callback) {

        String URL = WebServiceConstant.CommsConstants.LOYALTY_CDS_LOGOUT;

        // Create a request
        StringRequest jsObjRequest = new StringRequest(Request.Method.GET, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Success resets the 500 counter and clears the stored session values, then
                // reports the raw response with an empty cookie string.
                reTryCount500=0;
                processResponseData(response);
                callback.onSuccessResponse(response,"");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // Local session data is cleared before the status is examined, so a failed server
                // call still leaves the app signed out locally.
                clearHeader();
                int StatusCode = 0;
                final NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null && networkResponse.data != null) {
                    StatusCode = networkResponse.statusCode;
                }


                if (StatusCode == 500 || StatusCode == 501 || StatusCode == 502 || StatusCode == 503) {

                    // A first 500 gives code 500 with no message; a second one in a row resets the
                    // counter and gives code 5 with the statusCode500Series text. 501 to 503
                    // always keep their own code.
                    if (StatusCode==500){
                        if (reTryCount500 == 0) {
                            reTryCount500++;
                            callback.onFailureResponse("", 500);
                        }else {
                            reTryCount500 = 0;
                            callback.onFailureResponse(CommonMethods.getInstance().statusCode500Series(StatusCode), 5);
                        }
                    }else {
                        callback.onFailureResponse(CommonMethods.getInstance().statusCode500Series(StatusCode), StatusCode);
                    }

                } else
                    {
                    // For other statuses, the server code comes from the first errors entry, so
                    // {"errors":["400"]} gives 400. optString does not throw when log-message is
                    // missing.
                    try {
                        String res = new String(networkResponse.data,
                                HttpHeaderParser.parseCharset(networkResponse.headers));

                        JSONObject jsonObject = new JSONObject(res);

                        JSONArray errorArr = jsonObject.getJSONArray("errors");
                        StatusCode = Integer.parseInt(errorArr.getString( 0 ));
                        jsonObject.optString("log-message");

                        // ErrorStatus returns the same sign-out failure text for every code, so
                        // only the reported code varies.
                        String errorMessage = ErrorStatus(StatusCode);
                        callback.onFailureResponse(errorMessage, StatusCode);
                    } catch (NullPointerException e) {
                        // Reached when there is no network response, for example with no
                        // connection; the Volley error text is reported with code 0.
                        String errorMessage = error.toString();
                        callback.onFailureResponse(errorMessage, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Handles a non-JSON body or a missing or non-numeric errors entry. It
                        // reports the exception text with the HTTP status, or with the parsed code
                        // if parsing got that far.
                        String errorMessage = e.toString();
                        callback.onFailureResponse(errorMessage, StatusCode);
                    }
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return getHeader();
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {

                // NetworkUtils records the headers first. Then each of the three session headers
                // that is present is saved to preferences, and absent ones leave the stored value
                // unchanged.
                NetworkUtils.setHeaders(response);

                if (response.headers.get("ctc-dss-login-token")!=null) {
                    loginToken = response.headers.get("ctc-dss-login-token");
                    TriangleAppPreferences.getInstance().setRememberMeLoginToken(loginToken);
                }

                if (response.headers.get("ctc-dss-t8-srv-id")!=null) {
                    String t8s = response.headers.get("ctc-dss-t8-srv-id");
                    TriangleAppPreferences.getInstance().setT8_SRV_ID_HEADER(t8s);
                }
                if (response.headers.get("ctc-dss-session-expiration")!=null) {
                    String sessionExExpiration = response.headers.get("ctc-dss-session-expiration");
                    TriangleAppPreferences.getInstance().setDSS_SESSION_EXPIRATION_HEADER(sessionExExpiration);
                }

                return super.parseNetworkResponse(response);
            }

        };

        // Attempt to add the request to RequestQueue. If it is a non-repeat
        // request, then it will be executed right away.

        CTFSApplication.getInstance().addToVolleyRequestQueue(jsObjRequest);

    }



    /**
     * Process the response to Sign Out service response data
     *
     * @param raw raw json
     */
    final void processResponseData(String raw) {
        // The response body is not read; a successful sign-out only clears the session state.
        clearHeader();

    }

    /**
     * Blanks the login token, server id and session expiration both in preferences and in the
     * NetworkUtils static copies, clears the session id, and marks a secondary login as required.
     * Being static, it runs from the error listener and from processResponseData alike without
     * needing the instance.
     */
    public static void clearHeader() {
        TriangleAppPreferences.getInstance().setRememberMeLoginToken("");
        NetworkUtils.loginToken = "";
        TriangleAppPreferences.getInstance().setT8_SRV_ID_HEADER("");
        NetworkUtils.serverId = "";
        TriangleAppPreferences.getInstance().setDSS_SESSION_EXPIRATION_HEADER("");
        NetworkUtils.sessionIdExpiration = "";
        NetworkUtils.sessionId = "";
        TriangleAppPreferences.getInstance().setSecondaryLoginRequired(true);
    }

    public String ErrorStatus(int errorCode) {

        // Every code, including the 400 case below, returns this unable_complete_sign_out text.
        String errorMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.unable_complete_sign_out);

        switch (errorCode) {
            case 400:

                break;
            default:
                break;
        }
        return errorMessage;
    }

}
