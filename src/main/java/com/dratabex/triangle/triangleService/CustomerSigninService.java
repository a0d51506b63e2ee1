/*
 * Signs a customer in by POSTing form-encoded credentials and reports the result to a
 * VolleyCallback. getResponse records the context and the remember-me choice on the instance, then
 * builds a request whose getBody turns the caller's JSON string into an email/password/rememberMe
 * form through getBodyAsForm. When a response arrives, parseNetworkResponse hands it to
 * NetworkUtils.setHeaders. Only if remember-me was requested does it also save the login-token,
 * server-id and session-expiration headers to preferences. Errors are reduced to an application
 * code and turned into a user message by ErrorStatus, which reads strings through the stored
 * context and logs some codes to Firebase analytics. getResponse must run before ErrorStatus,
 * because ErrorStatus depends on mContext.
 */
package com.dratabex.triangle.triangleService;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.dratabex.triangle.CTFSApplication;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.triangle.utils.NetworkUtils;
import com.dratabex.trianglelib.comms.HandsetProfile;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerSigninService {

    /**
     * Written by getResponse and read later in parseNetworkResponse, so it holds whatever the most
     * recent getResponse call on this instance passed in.
     */
    public boolean login_remember_me_status = false;

    /**
     * Set by getResponse. ErrorStatus resolves every message through it, so calling ErrorStatus on
     * a fresh instance fails with NullPointerException.
     */
    private Context mContext;

    public String generateUUID() {
        UUID uuid = UUID.randomUUID();
        return uuid.toString();
    }

    @SuppressWarnings("static-access")
    public HashMap<String, String> getHeader() {
        HashMap<String, String> headers;
        // Headers come from NetworkUtils, the same helper that parseNetworkResponse feeds with
        // each sign-in response.
        headers = NetworkUtils.getHeaders();
        return headers;
    }

    public void getResponse(boolean remember_me_status, final String body, Context context, final VolleyCallback callback) {

        mContext = context;

        login_remember_me_status = remember_me_status;

        StringRequest jsonObjectRequest = new StringRequest(Request.Method.POST, WebServiceConstant.CommsConstants.SIGN_IN_URL_CTC,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        processResponseData(response);
                        // The success callback receives an empty string in place of cookies.
                        callback.onSuccessResponse(response,"");

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                error.printStackTrace();

                // Stays 0 when no HTTP response exists, such as a timeout; otherwise it holds the
                // HTTP status until errors[0] replaces it.
                int statusCode = 0;

                if (error.networkResponse != null && error.networkResponse.data != null){
                    NetworkResponse response = error.networkResponse;
                    statusCode = response.statusCode;
                }
                try {

                    String responseBody = new String(error.networkResponse.data, HttpHeaderParser.parseCharset(error.networkResponse.headers));
                    JSONObject errorObj = new JSONObject(responseBody);
                    String mErrorStatus = "";
                    // The server's application code, not the HTTP status, selects the message; for
                    // example, an errors array of ["3017"] yields the 3017 message and code 3017.
                    statusCode = Integer.parseInt(errorObj.getJSONArray("errors").getString(0));
                    String logMessage = errorObj.optString("log-message");

                    mErrorStatus = ErrorStatus(statusCode);
                    callback.onFailureResponse(mErrorStatus,statusCode);

                }catch (NullPointerException | JSONException e){

                    callback.onFailureResponse(ErrorStatus(statusCode),0);

                }catch (Exception e){

                    // Reached mainly by a non-numeric errors[0]; the HTTP status is then used both
                    // for the message and as the code.
                    e.printStackTrace();

                    callback.onFailureResponse(ErrorStatus(statusCode),statusCode);

                }

            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                return getHeader();
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {

                // Runs on Volley's worker thread before the listener, for every successful
                // response whether or not remember-me is set.
                NetworkUtils.setHeaders(response);

                // Only remember-me sign-ins save these headers. Each one is stored only when
                // present, so a missing header leaves the previously saved value as it was.
                if (login_remember_me_status){
                    if (response.headers.get("ctc-dss-login-token") != null){

                        String ctc_dss_login_token = response.headers.get("ctc-dss-login-token");
                        TriangleAppPreferences.getInstance().setRememberMeLoginToken(ctc_dss_login_token);

                    }
                    if (response.headers.get("ctc-dss-t8-srv-id") != null){

                        String ctc_dss_t8_srv_id = response.headers.get("ctc-dss-t8-srv-id");
                        TriangleAppPreferences.getInstance().setT8_SRV_ID_HEADER(ctc_dss_t8_srv_id);

                    }
                    if (response.headers.get("ctc-dss-session-expiration") != null){

                        String ctc_dss_session_expiration = response.headers.get("ctc-dss-session-expiration");
                        TriangleAppPreferences.getInstance().setDSS_SESSION_EXPIRATION_HEADER(ctc_dss_session_expiration);
                    }
                }

                return super.parseNetworkResponse(response);
            }

            @Override
            public byte[] getBody() {

                byte[] bodyBytes = null;

                try {

                    // getBodyAsForm returns an empty string rather than null when the JSON cannot
                    // be read, so the request then goes out with an empty body.
                    String bodyAsString = getBodyAsForm(body);
                    if (bodyAsString != null) {
                        bodyBytes = bodyAsString.getBytes("utf-8");
                    }

                } catch (UnsupportedEncodingException e) {

                    // On this path the failure callback fires from inside body creation, and null
                    // is returned, so Volley writes no body.
                    callback.onFailureResponse(e.toString(),0);

                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", body, "utf-8");
                    return null;
                }

                return bodyBytes;
            }

            @Override
            public String getBodyContentType() {
                // Must match the form encoding produced by getBodyAsForm.
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }

        };

        jsonObjectRequest.setShouldCache(false);
        // One attempt only, with READTIMEOUT as the timeout.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(WebServiceConstant.CommsConstants.READTIMEOUT, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        CTFSApplication.getInstance().addToVolleyRequestQueue(jsonObjectRequest);

    }

    /**
     * Only logs the body; unlike the profile service, nothing is stored on success.
     */
    final void processResponseData(String jsonObject) {


        Log.i("response",jsonObject);
    }

    /**
     * Returns the device profile as JSON, or the fixed fallback message when serialising it
     * throws.
     */
    public String handsetProfile(){

        HandsetProfile profile = HandsetProfile.getHandsetProfile(CTFSApplication.getInstance());
        String handsetProfile = "Device not supported. Please contact customer care.";

        try {
            handsetProfile = profile.getHandsetProfileAsJson();
            return handsetProfile;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return handsetProfile;
    }

    /**
     * Expects JSON with string fields "email", "password" and "rememberMe". Email and password are
     * URL-encoded, but rememberMe is inserted unchanged. For example, a password of "p w&1"
     * becomes "p+w%261", giving email=...&password=p+w%261&rememberMe=true. Any missing field
     * makes the whole result the empty string.
     */
    public String getBodyAsForm(String strData) {
        String bodyForm = "";
        try {
            //Creating JSONObject from String
            JSONObject jsonData = new JSONObject(strData);
            String userName = URLEncoder.encode(jsonData.getString("email"), "UTF-8");
            String password = URLEncoder.encode(jsonData.getString("password"), "UTF-8");
            String rem_me = jsonData.getString("rememberMe");

            bodyForm = "email=" + userName + "&password=" + password + "&rememberMe=" + rem_me;

        } catch (JSONException ex) {
            ex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bodyForm;
    }

    /**
     * Maps a server code to a localized message read through mContext; unknown codes, including 0
     * and HTTP statuses, fall to default. Most cases also log a sign-in error event whose suffix
     * is the code padded to five digits, so 3017 becomes "03017". Codes 25, 254, 3009 and 3010 log
     * nothing.
     */
    public String ErrorStatus(int statusCode) {



        String strErrorMessage = "";

        switch (statusCode) {

            case 25 :

                strErrorMessage = mContext.getString(2131755065);

                break;

            case 38 :

                strErrorMessage = mContext.getString(2131755102);

                FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext() , FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_CUSTOMER_SING_IN_HYBRIS_ERR , FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_CUSTOMER_SING_IN_ERR + "00038" , FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_CUSTOMER_SING_IN_HYBRIS_ERR);

                break;

            case 254 :

                strErrorMessage = mContext.getString(2131755398);

                break;

            case 3017 :

                strErrorMessage = mContext.getString(2131755098);

                FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext() , FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_CUSTOMER_SING_IN_HYBRIS_ERR , FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_CUSTOMER_SING_IN_ERR + "03017" , FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_CUSTOMER_SING_IN_HYBRIS_ERR);

                break;

            case 3004 :

                strErrorMessage = mContext.getString(2131755086);

                FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext() , FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_CUSTOMER_SING_IN_HYBRIS_ERR , FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_CUSTOMER_SING_IN_ERR + "03004" , FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_CUSTOMER_SING_IN_HYBRIS_ERR);

                break;

            case 3005 :

                strErrorMessage = mContext.getString(2131755462);

                FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext() , FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_CUSTOMER_SING_IN_HYBRIS_ERR , FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_CUSTOMER_SING_IN_ERR + "03005" , FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_CUSTOMER_SING_IN_HYBRIS_ERR);

                break;

            case 3006 :

                strErrorMessage = mContext.getString(2131755087);

                FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext() , FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_CUSTOMER_SING_IN_HYBRIS_ERR , FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_CUSTOMER_SING_IN_ERR + "03006" , FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_CUSTOMER_SING_IN_HYBRIS_ERR);

                break;

            case 3007 :

                // Besides giving the message, code 3007 turns off the touch-id screen status and
                // fingerprint enrollment in preferences.
                TriangleAppPreferences.getInstance().setTouchIdScreenStatus(false);

                TriangleAppPreferences.getInstance().enableFingerPrintEnrollment(false);

                strErrorMessage = mContext.getString(2131755656);

                FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext() , FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_CUSTOMER_SING_IN_HYBRIS_ERR , FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_CUSTOMER_SING_IN_ERR + "03007" , FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_CUSTOMER_SING_IN_HYBRIS_ERR);

                break;

            case 3008 :

                strErrorMessage = mContext.getString(2131755089);

                FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext() , FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_CUSTOMER_SING_IN_HYBRIS_ERR , FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_CUSTOMER_SING_IN_ERR + "03008" , FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_CUSTOMER_SING_IN_HYBRIS_ERR);

                break;

            case 3009 :

                strErrorMessage = mContext.getString(2131755090);

                break;

            case 3010 :

                strErrorMessage = mContext.getString(2131755091);

                break;

            default:

                strErrorMessage = mContext.getString(2131755617);

                // Unrecognised codes log the general-error suffix instead of a number.
                FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext() , FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_CUSTOMER_SING_IN_HYBRIS_ERR , FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_CUSTOMER_SING_IN_ERR + FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_CUSTOMER_SING_IN_GENERAL_ERR , FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_CUSTOMER_SING_IN_HYBRIS_ERR);

                break;

        }

        return strErrorMessage;

    }
}
