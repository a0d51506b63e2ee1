/*
 * Request payload recording, for one card id, whether secondary consent was given. The flag is a
 * primitive boolean, so it defaults to false and is never null when Gson writes it.
 */
package com.dratabex.trianglelib.entity.request;

import com.google.gson.annotations.Expose;

public class SecondaryConsentReq {

    @Expose
    String cardId;
    @Expose
    boolean secondaryConsentGiven;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public boolean isSecondaryConsentGiven() {
        return secondaryConsentGiven;
    }

    public void setSecondaryConsentGiven(boolean secondaryConsentGiven) {
        this.secondaryConsentGiven = secondaryConsentGiven;
    }
}
