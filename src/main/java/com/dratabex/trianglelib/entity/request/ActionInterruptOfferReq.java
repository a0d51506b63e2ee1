/*
 * Holds one JSONObject of offer action states for a request. The field is marked @Expose, so a
 * Gson instance that filters on that annotation will include it.
 */
package com.dratabex.trianglelib.entity.request;

import com.google.gson.annotations.Expose;

import org.json.JSONObject;

public class ActionInterruptOfferReq {

    @Expose
    private JSONObject offerActionStates;

    public JSONObject getOfferActionStates() {
        return offerActionStates;
    }

    public void setOfferActionStates(JSONObject offerActionStates) {
        this.offerActionStates = offerActionStates;
    }
}
