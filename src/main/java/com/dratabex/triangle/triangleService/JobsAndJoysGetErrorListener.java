/*
 * Turns a failed jobs-and-joys GET into a VolleyCallback failure call. The HTTP status is the
 * starting code. If the body parses as JSON, the first entry of its "errors" array replaces it,
 * and CommonMethods.ErrorStatus gives the message. A missing response ends in the
 * NullPointerException branch with code 0.
 */
package com.dratabex.triangle.triangleService;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleUtils.CommonMethods;

import org.json.JSONObject;

class JobsAndJoysGetErrorListener implements Response.ErrorListener {

    final JobsAndJoysGetService service;
    final VolleyCallback volleyCallback;

    JobsAndJoysGetErrorListener(JobsAndJoysGetService service, VolleyCallback volleyCallback) {
        this.service = service;
        this.volleyCallback = volleyCallback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        error.printStackTrace();
        // Kept at 0 when there is no response or no body, which is the value the null branch
        // reports.
        int statusCode = 0;
        final NetworkResponse response = error.networkResponse;
        if (response != null && response.data != null) {
            statusCode = response.statusCode;
        }

        try {
            String errorBody = new String(response.data, HttpHeaderParser.parseCharset(response.headers)); // Exact error body obtained from the server
            JSONObject jsonObject = new JSONObject(errorBody);
            String errorCode = jsonObject.getJSONArray("errors").getString(0);
            // Example: {"errors":["1234"]} turns statusCode into 1234. A missing "errors" array or
            // a non-numeric entry goes to the generic catch, which keeps the HTTP status.
            statusCode = Integer.parseInt(errorCode);
            // If "log-message" is absent, this throws, and the generic catch reports the code
            // already parsed above.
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
