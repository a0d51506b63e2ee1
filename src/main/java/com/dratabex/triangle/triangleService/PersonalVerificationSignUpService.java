/*
 * Sends the personal sign-up request as a JSON POST and turns server errors into user-facing
 * messages. getResponse posts the caller's requestBody with headers from getHeader and lets
 * NetworkUtils record the response headers before normal parsing. Success text goes straight to
 * the callback. On failure, the numeric code is taken from the first entry of the body's errors
 * array when present, and ErrorStatus maps it to a string resource. The request is sent once, with
 * no retries and no caching.
 */
package com.dratabex.triangle.triangleService;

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
import com.dratabex.triangle.utils.NetworkUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PersonalVerificationSignUpService {

    /**
     * Retrieve header for the service call
     */
    public HashMap<String, String> getHeader() {

       // Headers are fetched from NetworkUtils each time Volley asks for them, through the
       // getHeaders override.
       return NetworkUtils.getHeaders();
    }



    /**
     * Retrieve response to the service call
     */
    public void getResponse(final Object cPin, final String requestBody, JSONObject postBody,
                     final VolleyCallback callback) {

        String URL = WebServiceConstant.CommsConstants.SIGN_UP_PERSONAL_SIGN_UP;

        // Create a request
        StringRequest jsObjRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Success passes the raw response and an empty cookie string; nothing is parsed
                // here.
                callback.onSuccessResponse(response,"");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();

                // StatusCode starts as the HTTP status and is replaced below by the server's own
                // error code when the body provides one.
                int StatusCode = 0;
                JSONObject jsonObject = null;

                final NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null && networkResponse.data != null) {
                    StatusCode = networkResponse.statusCode;
                }
                try {
                    // Without a network response this line throws NullPointerException, which is
                    // handled below with code 0.
                    String res = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));

                    jsonObject = new JSONObject(res);

                    JSONArray errorArr = jsonObject.getJSONArray("errors");
                    // The first errors entry must be a numeric string. Example:
                    // {"errors":["3016"],"log-message":"..."} gives 3016, which is reported with
                    // the incorrect-password text.
                    StatusCode = Integer.parseInt(errorArr.getString( 0 ));
                    // getString throws JSONException when log-message is absent. StatusCode
                    // already holds the parsed code by then, so the generic handler reports that
                    // code with its mapped message.
                    jsonObject.getString("log-message");

                    String errorMessage = ErrorStatus(StatusCode);
                    callback.onFailureResponse(errorMessage, StatusCode);

                } catch (NullPointerException e) {
                    // Usually reached with no network response or body, where StatusCode is still
                    // 0, so the message is the default sign-up failure text; the callback always
                    // gets code 0 here.
                    String errorMessage = ErrorStatus(StatusCode);
                    callback.onFailureResponse(errorMessage, 0);
                } catch (Exception e) {
                    // Covers bodies that are not JSON, that lack an errors array, or whose first
                    // entry is not numeric. Example: HTTP 500 with an HTML body keeps StatusCode
                    // 500, which ErrorStatus maps to the default failure text.
                    e.printStackTrace();
                    String errorMessage = ErrorStatus(StatusCode);
                    callback.onFailureResponse(errorMessage, StatusCode);
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return getHeader();
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                // Response headers are recorded through NetworkUtils before the default string
                // parsing builds the result.
                NetworkUtils.setHeaders(response);
                return super.parseNetworkResponse(response);
            }

            @Override
            public byte[] getBody() {
                try {
                    // Sends the caller's requestBody as UTF-8 bytes; a null body sends no body,
                    // and an encoding failure reports code 0 before returning null.
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    callback.onFailureResponse(uee.toString(),0);

                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                    return null;
                }
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };

        // With caching off and zero retries, a timeout after READTIMEOUT fails the sign-up instead
        // of posting it a second time.
        jsObjRequest.setShouldCache(false);
        // No retries
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                WebServiceConstant.CommsConstants.READTIMEOUT,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Attempt to add the request to RequestQueue. If it is a non-repeat
        // request, then it will be executed right away.

        CTFSApplication.getInstance().addToVolleyRequestQueue(jsObjRequest);

    }

    /**
     * Returns a customer sign up error message
     * @param errorCode integer
     * @return String error message
     */
    public String ErrorStatus(int errorCode) {
        // Maps server error codes to string resources read from the current activity context. Any
        // code not listed, including 0 and plain HTTP statuses, gets the generic sign-up failure
        // message.
        String toastMessage;
        switch(errorCode) {
            case 2:
                toastMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.invalid_input);
                break;
            case 2006:
                toastMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.invalid_online_customer_post);
                break;
            case 2010:
                toastMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.personal_no_existing_ccard_post);
                break;
            case 3015:
                toastMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.personal_ccard_unactive);
                break;
            case 3016:
                toastMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.signup_incorrect_password_exception);
                break;
            case 3019:
                toastMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.invalid_password_length);
                break;
            case 3044:
                toastMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.unable_to_access_bss);
                break;
            default:
                toastMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.sign_up_failure_message);
                break;
        }
        return toastMessage;
    }

}
