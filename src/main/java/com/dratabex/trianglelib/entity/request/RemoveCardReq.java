package com.dratabex.trianglelib.entity.request;

import com.google.gson.annotations.Expose;

/**
 * Request body; Gson leaves unset (null) fields out of the JSON.
 */
public class RemoveCardReq {
    @Expose
    String cardId;
    @Expose
    String cardType;

    public String getCardId() {
        return cardId;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }
}
