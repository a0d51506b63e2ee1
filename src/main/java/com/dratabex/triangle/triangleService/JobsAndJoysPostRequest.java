/*
 * Volley string request for the jobs-and-joys POST. It sends the caller's body as UTF-8 JSON with
 * headers from the owning service, and stores the response headers through NetworkUtils before the
 * normal string decoding. Results go to the listeners passed in; only a body encoding failure
 * calls the VolleyCallback directly.
 */
package com.dratabex.triangle.triangleService;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.utils.NetworkUtils;

import java.io.UnsupportedEncodingException;
import java.util.Map;

class JobsAndJoysPostRequest extends StringRequest {

    final JobsAndJoysPostService service;
    final String requestBody;
    final VolleyCallback callBack;

    JobsAndJoysPostRequest(JobsAndJoysPostService service,
                           int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String body, VolleyCallback volleyCallback) {
        super(method, url, listener, errorListener);
        this.service = service;
        requestBody = body;
        this.callBack = volleyCallback;
    }

    @Override
    public Map<String, String> getHeaders() {
        return service.getHeader();
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // Runs on Volley's worker thread before the response is delivered, so headers are saved
        // for each parsed response.
        NetworkUtils.setHeaders(response);
        return super.parseNetworkResponse(response);
    }

    @Override
    public String getBodyContentType() {
        // No charset is declared here, although getBody encodes the body as UTF-8.
        return "application/json";
    }

    @Override
    public byte[] getBody() {
        try {
            // The body is sent exactly as given by the caller; a null body sends no payload.
            return requestBody == null ? null : requestBody.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
            // Not expected to run, since every Java platform supports UTF-8. If it does, the
            // caller gets the exception text with code 0 and the request goes out empty.
            callBack.onFailureResponse(uee.toString(),0);
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", new Object[]{requestBody, "utf-8"});
            return null;
        }
    }
}
