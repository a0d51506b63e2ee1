/*
 * A bodiless string POST to the resend URL. It takes its headers from the owning service's
 * getHeader each time Volley asks.
 */
package com.dratabex.triangle.triangleService;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

class TriangleResendEmailActivationRequest extends StringRequest{
    final TriangleResendEmailActivationService service;

     TriangleResendEmailActivationRequest(TriangleResendEmailActivationService service, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);

        this.service = service;

    }


    @Override
    public Map<String, String> getHeaders() {
        return service.getHeader();
    }
}
