/*
 * A JSON POST request that asks its owning TriangleLinkLoyaltyCard for headers each time Volley
 * calls getHeaders. The headers therefore reflect what CIAMCommonHeader returns at send time.
 */
package com.dratabex.triangle.triangleService;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

class TriangleLinkLoyaltyCardRequest extends JsonObjectRequest {

    final TriangleLinkLoyaltyCard triangleLinkLoyaltyCard;

    TriangleLinkLoyaltyCardRequest(TriangleLinkLoyaltyCard linkLoyaltyCard, int method, String urlForLinkLoyalty, final JSONObject requestObject, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, urlForLinkLoyalty, requestObject, listener, errorListener);
        this.triangleLinkLoyaltyCard = linkLoyaltyCard;

    }

    @Override
    public Map<String, String> getHeaders() {
        return triangleLinkLoyaltyCard.getHeader();

    }
}
