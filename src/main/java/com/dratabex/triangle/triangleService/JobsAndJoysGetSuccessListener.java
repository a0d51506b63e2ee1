/*
 * Passes a successful jobs-and-joys GET response to the caller's VolleyCallback, together with the
 * owning service's rawCookies field, read at delivery time.
 */
package com.dratabex.triangle.triangleService;

import com.android.volley.Response;
import com.dratabex.triangle.triangleInterface.VolleyCallback;

class JobsAndJoysGetSuccessListener implements Response.Listener<String> {

    final JobsAndJoysGetService service;
    final VolleyCallback volleyCallback;

    JobsAndJoysGetSuccessListener(JobsAndJoysGetService service, VolleyCallback volleyCallback) {
        this.service = service;
        this.volleyCallback = volleyCallback;
    }

    @Override
    public void onResponse(String response) {
        volleyCallback.onSuccessResponse(response,service.rawCookies);
    }
}
