/*
 * GET string request for the jobs-and-joys content. Its only change to StringRequest is pulling
 * headers from the owning service on each call, so it has no body and uses the default response
 * parsing.
 */
package com.dratabex.triangle.triangleService;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

class JobsAndJoysGetRequest extends StringRequest {

    final JobsAndJoysGetService service;

    JobsAndJoysGetRequest(JobsAndJoysGetService service, int method, String url,
                          Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.service = service;
    }

    @Override
    public Map<String, String> getHeaders() {
        return service.getHeader();
    }
}
