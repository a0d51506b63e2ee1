/*
 * Volley string request for the loyalty-card lookup POST. It sends the JSON body from
 * LoyaltyCardLookUpService as UTF-8 with the service's DSS headers. It saves the response headers
 * through NetworkUtils, then lets StringRequest decode the body. Success and error go to the
 * listeners passed in, and only a body encoding failure calls the VolleyCallback directly.
 */
package com.dratabex.triangle.triangleService;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.utils.NetworkUtils;

import java.io.UnsupportedEncodingException;
import java.util.Map;

class LoyaltyCardLookUpRequest extends StringRequest {

    final LoyaltyCardLookUpService service;
    final String requestBody;
    final VolleyCallback callBack;

    LoyaltyCardLookUpRequest(LoyaltyCardLookUpService service, int method, String url,
                             Response.Listener<String> listener, Response.ErrorListener errorListener, String body, VolleyCallback volleyCallback) {
        super(method, url, listener, errorListener);
        this.service = service;
        requestBody = body;
        callBack = volleyCallback;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Headers come from the service on each call, which takes them from
        // CIAMCommonHeader.getDSSHeaders.
        return service.getHeader();
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        if (response != null) {
            final int statusCode = response.statusCode;
            // Headers are stored only for a non-null response, before the body is decoded.
            NetworkUtils.setHeaders(response);
        }

        String json = null;
        try {
            json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // StringRequest decodes the body using the charset from the response headers, falling back
        // to its default when none is given.
        return super.parseNetworkResponse(response);
    }

    @Override
    public byte[] getBody() {
        try {
            // The body is the JSON string built by the service; null sends no payload.
            return requestBody == null ? null : requestBody.getBytes("utf-8");

        } catch (UnsupportedEncodingException uee) {
            // Not expected to run, since every Java platform supports UTF-8. If it does, the
            // caller gets the exception text with code 0.
            callBack.onFailureResponse(uee.toString(), 0);
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", new Object[]{requestBody, "utf-8"});
            return null;
        }

    }

    @Override
    public String getBodyContentType() {
        // Declares UTF-8 to match the encoding used in getBody.
        return "application/json; charset=utf-8";
    }
}
