/*
 * Request payload pairing a card id and a PIN string with two flags. The flags are primitive
 * booleans, so a flag left unset is false rather than absent, and Gson writes it as false.
 */
package com.dratabex.trianglelib.entity.request;

import com.google.gson.annotations.Expose;

public class CardRegistrationReq {
    @Expose
    String cardId;
    /**
     * Stored and returned exactly as set; this class applies no encoding or masking to the PIN
     * value.
     */
    @Expose
    String emvPin;
    @Expose
    boolean defaultCard;
    @Expose
    boolean secondaryConsentGranted;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getEmvPin() {
        return emvPin;
    }

    public void setEmvPin(String emvPin) {
        this.emvPin = emvPin;
    }

    public boolean isDefaultCard() {
        return defaultCard;
    }

    public void setDefaultCard(boolean defaultCard) {
        this.defaultCard = defaultCard;
    }

    public boolean isSecondaryConsentGranted() {
        return secondaryConsentGranted;
    }

    public void setSecondaryConsentGranted(boolean secondaryConsentGranted) {
        this.secondaryConsentGranted = secondaryConsentGranted;
    }
}
