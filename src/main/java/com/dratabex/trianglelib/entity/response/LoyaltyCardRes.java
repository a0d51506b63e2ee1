/*
 * Gson fills the fields from the wallet response. As a BindObject, the whole object is stored as
 * one blob, together with the nested card view, which also implements BindObject.
 */
package com.dratabex.trianglelib.entity.response;

import com.dratabex.trianglelib.db.BindObject;
import com.google.gson.annotations.Expose;

/**
 * Loyalty card of the wallet, stored serialized in card_info.
 */
public class LoyaltyCardRes implements BindObject {
    /**
     * A fixed serialization id lets stored blobs be read back after compatible field changes;
     * changing it breaks that.
     */
    private static final long serialVersionUID = 1L;

    @Expose
    String id;
    @Expose
    String associatedCardId;
    @Expose
    String cardType;
    @Expose
    String status;
    @Expose
    boolean defaultCard;
    @Expose
    CardViewRes cardView;

    public String getId() {
        return id;
    }

    public String getAssociatedCardId() {
        return associatedCardId;
    }

    public String getCardType() {
        return cardType;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Status is the only field with a setter, so it can change locally after parsing.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isDefaultCard() {
        return defaultCard;
    }

    public CardViewRes getCardView() {
        return cardView;
    }

    public static class CardViewRes implements BindObject {
        private static final long serialVersionUID = 1L;

        /**
         * Kept as text exactly as received; nothing here parses it as a number.
         */
        @Expose
        String dollarsBalance;

        public String getDollarsBalance() {
            return dollarsBalance;
        }
    }
}
