/*
 * Reports a failed unique-email check to the caller's VolleyCallback. It starts from the HTTP
 * status, then tries to read the server's JSON error body and use the first entry of its "errors"
 * array as the code, with the message CommonMethods.ErrorStatus picks for that code. With no
 * network response, reading the body throws NullPointerException and the code reported is 0. Other
 * parse failures keep whatever code was reached.
 */
package com.dratabex.triangle.triangleService;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleUtils.CommonMethods;

import org.json.JSONObject;

class IsUniqueEmailErrorListener implements Response.ErrorListener {

    final IsUniqueEmailService service;
    final VolleyCallback volleyCallback;

    IsUniqueEmailErrorListener(IsUniqueEmailService service, VolleyCallback volleyCallback) {
        this.service = service;
        this.volleyCallback = volleyCallback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        // Stays 0 when Volley got no response at all, such as after a timeout, or the response
        // carried no body.
        int statusCode = 0;
        final NetworkResponse response = error.networkResponse;
        if (response != null && response.data != null) {
            statusCode = response.statusCode;
        }

        try {
            String errorBody = new String(response.data, HttpHeaderParser.parseCharset(response.headers)); // Exact error body obtained from the server
            JSONObject jsonObject = new JSONObject(errorBody);
            String errorCode = jsonObject.getJSONArray("errors").getString(0);
            // Example: a body like {"errors":["1234"], ...} makes statusCode 1234, and that number
            // reaches the callback instead of the HTTP status. A non-numeric entry throws
            // NumberFormatException, so the generic catch sends the HTTP status instead.
            statusCode = Integer.parseInt(errorCode);
            // A missing "log-message" key throws JSONException here, so the callback is then
            // reached through the generic catch, already holding the parsed code.
            String logMessage = jsonObject.getString("log-message");
            volleyCallback.onFailureResponse(CommonMethods.getInstance().ErrorStatus(statusCode),statusCode);
        } catch (NullPointerException npe) {
            volleyCallback.onFailureResponse(CommonMethods.getInstance().ErrorStatus(statusCode),0);
        } catch (Exception De) {
            De.printStackTrace();
            volleyCallback.onFailureResponse(CommonMethods.getInstance().ErrorStatus(statusCode),statusCode);
        }
    }
}
