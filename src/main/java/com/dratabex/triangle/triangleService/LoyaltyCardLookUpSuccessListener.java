/*
 * Handles a successful lookup by clearing all three static retry counters, so the next 401, 403 or
 * 500 counts as a first attempt. It then passes the response and the service's rawCookies to the
 * caller.
 */
package com.dratabex.triangle.triangleService;

import com.android.volley.Response;
import com.dratabex.triangle.triangleInterface.VolleyCallback;

class LoyaltyCardLookUpSuccessListener implements Response.Listener<String> {

    final LoyaltyCardLookUpService service;
    final VolleyCallback volleyCallback;

    LoyaltyCardLookUpSuccessListener(LoyaltyCardLookUpService service, VolleyCallback volleyCallback) {
        this.service = service;
        this.volleyCallback = volleyCallback;
    }

    @Override
    public void onResponse(String response) {
        LoyaltyCardLookUpService.reattempt401 = 0;
        LoyaltyCardLookUpService.reTryCount500 = 0;
        LoyaltyCardLookUpService.reTryCount403 = 0;
        volleyCallback.onSuccessResponse(response,service.rawCookies);
    }
}
