/*
 * Request payload naming a card, a token type and an expiry time, all exposed to Gson. tokenType
 * is a free string: PaymentTokenReq$PaymentTokenType holds matching constants, but nothing here
 * restricts the value.
 */
package com.dratabex.trianglelib.entity.request;

import com.google.gson.annotations.Expose;

public class PaymentTokenReq {

    @Expose
    String cardId;
    @Expose
    String tokenType;
    /**
     * Primitive long, so it is 0 when never set.
     */
    @Expose
    long expiryTime;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public long getExpiryTime() {
        return expiryTime;
    }

    public void setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime;
    }

}
