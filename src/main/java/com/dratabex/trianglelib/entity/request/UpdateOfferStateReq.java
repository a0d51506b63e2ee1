/*
 * Request payload with two arrays of offer ids, one for saved offers and one for unsaved offers.
 */
package com.dratabex.trianglelib.entity.request;

import com.google.gson.annotations.Expose;

public class UpdateOfferStateReq {
    @Expose
    String[] savedOfferIds;
    @Expose
    String[] unsavedOfferIds;

    public String[] getSavedOfferIds() {
        return savedOfferIds;
    }

    /**
     * Keeps the caller's array reference, so later changes to that array show up in this request
     * and in what the getter returns.
     */
    public void setSavedOfferIds(String[] savedOfferIds) {
        this.savedOfferIds = savedOfferIds;
    }

    public String[] getUnsavedOfferIds() {
        return unsavedOfferIds;
    }

    public void setUnsavedOfferIds(String[] unsavedOfferIds) {
        this.unsavedOfferIds = unsavedOfferIds;
    }
}
