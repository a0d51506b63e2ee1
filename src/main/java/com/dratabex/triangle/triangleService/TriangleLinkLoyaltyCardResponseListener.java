/*
 * Handles a successful link call by clearing all three static retry counters, so a later failure
 * starts with a fresh single repeat. It then passes the response JSON as text, along with the
 * owner's rawCookies, to the callback.
 */
package com.dratabex.triangle.triangleService;

import com.android.volley.Response;
import com.dratabex.triangle.triangleInterface.VolleyCallback;

import org.json.JSONObject;

class TriangleLinkLoyaltyCardResponseListener implements Response.Listener<JSONObject> {

    final TriangleLinkLoyaltyCard triangleLinkLoyaltyCard;
    final VolleyCallback linkLoyaltyCallBack;

    TriangleLinkLoyaltyCardResponseListener(TriangleLinkLoyaltyCard linkLoyaltyCard, VolleyCallback callback) {

        this.triangleLinkLoyaltyCard = linkLoyaltyCard;
        this.linkLoyaltyCallBack = callback;

    }

    @Override
    public void onResponse(JSONObject response) {

        // The counters are reset before the callback, so code run from onSuccessResponse already
        // sees them at 0.
        TriangleLinkLoyaltyCard.reTryCount500 = 0;
        TriangleLinkLoyaltyCard.reattempt401 = 0;
        TriangleLinkLoyaltyCard.reTryCount403 = 0;
        linkLoyaltyCallBack.onSuccessResponse(response.toString(), triangleLinkLoyaltyCard.rawCookies);

    }
}
