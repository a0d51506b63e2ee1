/*
 * Response payload for one card: its id, embossed name, a capture-secondary-consent flag and a PIN
 * cipher certificate string, all exposed to Gson. The accessors do no conversion.
 */
package com.dratabex.trianglelib.entity.response;

import com.google.gson.annotations.Expose;

public class CardAuthenticationRes {
    @Expose
    String cardId;
    @Expose
    String embossedName;
    /**
     * Primitive boolean, so it is false when missing; CardRegistrationReq and SecondaryConsentReq
     * carry consent flags on the request side.
     */
    @Expose
    boolean captureSecondaryConsent;
    /**
     * Kept as a raw string; nothing here decodes or checks the certificate.
     */
    @Expose
    String pinCipherCertificate;

    public String getPinCipherCertificate() {
        return pinCipherCertificate;
    }

    public void setPinCipherCertificate(String pinCipherCertificate) {
        this.pinCipherCertificate = pinCipherCertificate;
    }

    public boolean isCaptureSecondaryConsent() {
        return captureSecondaryConsent;
    }

    public void setCaptureSecondaryConsent(boolean captureSecondaryConsent) {
        this.captureSecondaryConsent = captureSecondaryConsent;
    }

    public String getEmbossedName() {
        return embossedName;
    }

    public void setEmbossedName(String embossedName) {
        this.embossedName = embossedName;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }
}
