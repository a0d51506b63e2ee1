/*
 * Hands a successful unique-email response string to the owning service, which forwards it and its
 * rawCookies to the caller's VolleyCallback.
 */
package com.dratabex.triangle.triangleService;

import com.android.volley.Response;
import com.dratabex.triangle.triangleInterface.VolleyCallback;

class IsUniqueEmailSuccessListener implements Response.Listener<String> {

    final IsUniqueEmailService service;
    final VolleyCallback volleyCallback;

    IsUniqueEmailSuccessListener(IsUniqueEmailService service, VolleyCallback volleyCallback) {
        this.service = service;
        this.volleyCallback = volleyCallback;
    }

    @Override
    public void onResponse(String response) {
        service.processResponseData(response, volleyCallback);
    }
}
