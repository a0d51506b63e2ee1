/*
 * Plain holder with a getter and a setter for each field and no checks. The key columns sit beside
 * the card object, which is typed only as BindObject, so a reader casts it to a concrete type such
 * as PaymentCardRes or LoyaltyCardRes.
 */
package com.dratabex.trianglelib.entity;

import com.dratabex.trianglelib.db.BindObject;

/**
 * One row of card_info: the key columns, and the payment or loyalty card stored as its blob.
 */
public class Card {

    private String id;
    private String associatedCardId;
    private String cardType;
    /**
     * Held as text, so when compared as strings "10" comes before "9".
     */
    private String sequence;
    /**
     * A primitive, so an unset flag reads false.
     */
    private boolean defaultCard;
    private BindObject card;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAssociatedCardId() {
        return associatedCardId;
    }

    public void setAssociatedCardId(String associatedCardId) {
        this.associatedCardId = associatedCardId;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public boolean isDefaultCard() {
        return defaultCard;
    }

    public void setDefaultCard(boolean defaultCard) {
        this.defaultCard = defaultCard;
    }

    public BindObject getCard() {
        return card;
    }

    public void setCard(BindObject card) {
        this.card = card;
    }
}
