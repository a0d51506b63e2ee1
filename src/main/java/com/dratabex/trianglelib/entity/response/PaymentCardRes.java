/*
 * Gson fills the declared fields. It extends PaymentCardRes_Ext and is a BindObject, so it is
 * stored as one blob. Status and the payment token are the fields that can be set after parsing.
 */
package com.dratabex.trianglelib.entity.response;

import com.dratabex.trianglelib.db.BindObject;
import com.google.gson.annotations.Expose;

/**
 * Payment card of the wallet, stored serialized in card_info.
 */
public class PaymentCardRes extends PaymentCardRes_Ext implements BindObject {
    private static final long serialVersionUID = 1L;

    @Expose
    String id;
    @Expose
    String cardType;
    @Expose
    String status;
    @Expose
    boolean defaultCard;
    @Expose
    CardViewRes cardView;
    @Expose
    PaymentTokenRes paymentToken;

    public String getId() {
        return id;
    }

    public String getCardType() {
        return cardType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isDefaultCard() {
        return defaultCard;
    }

    public CardViewRes getCardView() {
        return cardView;
    }

    /**
     * Replaces the card's token; passing null leaves the card with none.
     */
    public void setPaymentToken(PaymentTokenRes paymentToken) {
        this.paymentToken = paymentToken;
    }
}
