/*
 * Passes a successful jobs-and-joys POST response straight to the caller's VolleyCallback,
 * together with the owning service's rawCookies, read when the response arrives.
 */
package com.dratabex.triangle.triangleService;

import com.android.volley.Response;
import com.dratabex.triangle.triangleInterface.VolleyCallback;

class JobsAndJoysPostSuccessListener implements Response.Listener<String> {

    final JobsAndJoysPostService service;
    final VolleyCallback volleyCallback;

    JobsAndJoysPostSuccessListener(JobsAndJoysPostService service, VolleyCallback volleyCallback) {
        this.service = service;
        this.volleyCallback = volleyCallback;
    }

    @Override
    public void onResponse(String response) {
        volleyCallback.onSuccessResponse(response, service.rawCookies);
    }
}
