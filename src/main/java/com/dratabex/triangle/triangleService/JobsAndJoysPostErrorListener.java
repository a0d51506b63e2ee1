/*
 * Reports a failed jobs-and-joys POST to the caller with an empty message; only the numeric code
 * carries information. The code is the HTTP status, or the first "errors" entry when the body
 * parses, or 0 when Volley had no response.
 */
package com.dratabex.triangle.triangleService;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.dratabex.triangle.triangleInterface.VolleyCallback;

import org.json.JSONObject;

class JobsAndJoysPostErrorListener implements Response.ErrorListener {

    final JobsAndJoysPostService service;
    final VolleyCallback volleyCallback;

    JobsAndJoysPostErrorListener(JobsAndJoysPostService service, VolleyCallback volleyCallback) {
        this.service = service;
        this.volleyCallback = volleyCallback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        int statusCode = 0;
        final NetworkResponse response = error.networkResponse;
        // A response with a null body keeps the code at 0 even though a status line arrived.
        if (response != null && response.data != null) {
            statusCode = response.statusCode;
        }

        try {
            String errorBody = new String(response.data, HttpHeaderParser.parseCharset(response.headers));// Exact error body obtained from the server
            JSONObject jsonObject = new JSONObject(errorBody);
            String errorCode = jsonObject.getJSONArray("errors").getString(0);
            // Example: {"errors":["1234"]} reports 1234 instead of the HTTP status. Parse failures
            // before this line keep the HTTP status.
            statusCode = Integer.parseInt(errorCode);
            // A missing "log-message" throws, so the generic catch then reports the code already
            // parsed.
            String logMessage = jsonObject.getString("log-message");
            volleyCallback.onFailureResponse("", statusCode);
        } catch (NullPointerException npe) {
            volleyCallback.onFailureResponse("", 0);
        } catch (Exception De) {
            De.printStackTrace();
            volleyCallback.onFailureResponse("", statusCode);
        }
    }
}
