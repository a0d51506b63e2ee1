/*
 * Fetches the signed-in customer's profile with a single uncached GET and passes the outcome to a
 * VolleyCallback. On success, processResponseData runs before the callback: it stores the raw body
 * in preferences, clears earlier message data when the profile email differs from the stored login
 * name, and records any linkedFlag value. On failure, the server's first "errors" entry decides
 * the path. Code 38 counts toward a shared session-out counter that either sends the user back to
 * sign-in or reports failure. Any other code is turned into a message by
 * CommonMethods.ErrorStatus.
 */
package com.dratabex.triangle.triangleService;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.dratabex.triangle.CTFSApplication;
import com.dratabex.triangle.activity.BaseActivity;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.triangle.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerProfileService {

    private String approovToken = "";

    /**
     * Passed as the second argument to onSuccessResponse; nothing in this class assigns it.
     */
    String rawCookies = null;

    public String generateUUID() {
        UUID uuid = UUID.randomUUID();
        return uuid.toString();
    }

    @SuppressWarnings("static-access")
    public HashMap<String, String> getHeader() {
        HashMap<String, String> headers = new HashMap<>();
        // The freshly built map is replaced by whatever NetworkUtils.getHeaders returns, so
        // callers get that helper's map.
        headers = NetworkUtils.getHeaders();
        return headers;
    }

    public void getResponse(final Object tag, String url, JSONObject jsonData, final VolleyCallback callback) {


        StringRequest jsonObjectRequest = new StringRequest(Request.Method.GET, WebServiceConstant.CommsConstants.PROFILE_URL_CTC,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // Profile data is saved before the callback, so code reading preferences
                        // inside onSuccessResponse already sees the new values.
                        processResponseData(response);

                        callback.onSuccessResponse(response,rawCookies);

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                error.printStackTrace();

                // Stays 0 when there is no HTTP response at all, such as a timeout; otherwise it
                // starts as the HTTP status.
                int statusCode = 0;

                if (error.networkResponse != null && error.networkResponse.data != null){
                    NetworkResponse response = error.networkResponse;
                    statusCode = response.statusCode;
                }
                try {

                    // With no network response this line throws NullPointerException, which the
                    // first catch turns into ErrorStatus(0) with code 0.
                    String responseBody = new String(error.networkResponse.data, HttpHeaderParser.parseCharset(error.networkResponse.headers));
                    JSONObject errorObj = new JSONObject(responseBody);
                    String mErrorStatus = "";
                    // The HTTP status is replaced by the application code in errors[0]; a
                    // non-numeric entry throws NumberFormatException, which the last catch handles
                    // with the HTTP status still in place.
                    statusCode = Integer.parseInt(errorObj.getJSONArray("errors").getString(0));
                    String logMessage = errorObj.optString("log-message");

                    // 38: profile session has expired
                    if((statusCode) == 38){

                        // The counter is shared across calls. If it starts at 0, the first two
                        // expired-session errors (counter 1 and 2) send the user to sign-in; from
                        // the third on, remember-me is switched off and failure is reported with
                        // code 0.
                        ErrorResponseMessageConstant.PROFILE_API_SESSION_OUT_COUNTER++;

                        if(ErrorResponseMessageConstant.PROFILE_API_SESSION_OUT_COUNTER < 3) {
                            BaseActivity.showSignInAndFinishAllActivity(CTFSApplication.getInstance().getActivityContext());
                        } else {

                            TriangleAppPreferences.getInstance().setRememberMeStatus(false);

                            callback.onFailureResponse(CommonMethods.getInstance().ErrorStatus(statusCode),0);
                        }

                    } else {

                        mErrorStatus = CommonMethods.getInstance().ErrorStatus(statusCode);
                        callback.onFailureResponse(mErrorStatus,statusCode);

                    }

                }catch (NullPointerException e){

                    callback.onFailureResponse(CommonMethods.getInstance().ErrorStatus(statusCode),0);

                }catch (Exception e){

                    // A non-JSON error body also ends here, so an HTTP 500 with an HTML body
                    // reports ErrorStatus(500) with code 500.
                    e.printStackTrace();

                    callback.onFailureResponse(CommonMethods.getInstance().ErrorStatus(statusCode),statusCode);

                }

            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                return getHeader();
            }
        };

        jsonObjectRequest.setShouldCache(false);
        // Timeout READTIMEOUT with 0 retries, so each call makes exactly one attempt.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(WebServiceConstant.CommsConstants.READTIMEOUT, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        CTFSApplication.getInstance().addToVolleyRequestQueue(jsonObjectRequest);

    }

    final void processResponseData(String result) {

        // Stored before parsing, so even a body that is not valid JSON is saved.
        TriangleAppPreferences.getInstance().set_LOYALTY_LOGGED_IN_USER_DETAILS(result);


        try {
            JSONObject jsonObj = new JSONObject(result);

            // getString throws when "email" is absent; the catch then skips the linkedFlag step as
            // well.
            if(!jsonObj.getString("email").equals(TriangleAppPreferences.getInstance().getLoginUserName())) {

                CommonMethods.clearPreviousMessagesData();
            }


            if(jsonObj.has("linkedFlag")) {

                String linkedStatus = jsonObj.getString("linkedFlag");

                TriangleAppPreferences.getInstance().set_HYBRIS_LINKED_FLAG_STATE(linkedStatus);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
