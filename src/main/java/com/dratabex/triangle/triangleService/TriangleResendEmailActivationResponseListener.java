/*
 * On success, clears the three resend counters so the next 401, 403 or 500 again gets one repeat.
 * It then lets the service forward the raw response text to the callback.
 */
package com.dratabex.triangle.triangleService;

import com.android.volley.Response;
import com.dratabex.triangle.triangleInterface.VolleyCallback;

class TriangleResendEmailActivationResponseListener implements Response.Listener<String> {
    final TriangleResendEmailActivationService service;
    final VolleyCallback callback;

    TriangleResendEmailActivationResponseListener(TriangleResendEmailActivationService service, VolleyCallback callback) {

        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        TriangleResendEmailActivationService.reTryCount500 = 0;
        TriangleResendEmailActivationService.reTryCount403 = 0;
        TriangleResendEmailActivationService.reattempt401 = 0;

        service.processResponseData(response, callback);
    }
}
