/*
 * Volley string request that carries the unique-email POST. It takes headers from the owning
 * service and encodes the body as UTF-8. It stores the response headers through NetworkUtils
 * before StringRequest's usual decoding. Success and error go to the listeners given to the
 * constructor; only an encoding failure in getBody calls the VolleyCallback directly.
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

class IsUniqueEmailRequest extends StringRequest {

    final IsUniqueEmailService service;
    final String requestBody;
    final VolleyCallback callBack;

    IsUniqueEmailRequest(IsUniqueEmailService service, int method, String url,
                         Response.Listener<String> listener,
                         Response.ErrorListener errorListener, String body,
                         VolleyCallback volleyCallback) {
        super(method, url, listener, errorListener);
        this.service = service;
        requestBody = body;
        callBack = volleyCallback;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Headers are fetched again on each call, so the latest values from NetworkUtils are sent.
        return service.getHeader();
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // Headers are stored before the body is decoded, so every response that reaches parsing
        // updates them.
        NetworkUtils.setHeaders(response);
        return super.parseNetworkResponse(response);
    }

    @Override
    public byte[] getBody() {
        try {
            // With no getBodyContentType override, Volley's default form-urlencoded content type
            // is sent, matching the userId=... body the service builds.
            return requestBody == null ? null : requestBody.getBytes("utf-8");

        } catch (UnsupportedEncodingException uee) {
            // Java requires every platform to support UTF-8, so this branch is not expected to
            // run. If it did, the caller gets the exception text with code 0, and the request is
            // sent without a body.
            callBack.onFailureResponse(uee.toString(),0);
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", new Object[] { requestBody, "utf-8" });
            return null;
        }

    }
}
