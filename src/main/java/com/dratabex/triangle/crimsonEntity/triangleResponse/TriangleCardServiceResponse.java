/*
 * Describes one card attached to a profile and is the element type of
 * ReteriveProfileServiceResponse's registeredCards list, filled by Gson. All fields are Strings
 * keyed by their field names, with plain accessors and no checks.
 */
package com.dratabex.triangle.crimsonEntity.triangleResponse;

import com.google.gson.annotations.Expose;

public class TriangleCardServiceResponse {


    /**
     * Holds the card number exactly as received; nothing here masks or unmasks it.
     */
    @Expose
    String maskedCardNbr;
    @Expose
    String productCode;
    @Expose
    String transientReference;
    /**
     * Kept as text, so finding the default card means comparing this string across list entries;
     * nothing in this class limits how many entries carry the same value.
     */
    @Expose
    String isDefault;
    @Expose
    String cardType;
    @Expose
    String loyaltyNumber;
    @Expose
    String state;
    @Expose
    String accountRelationship;
    @Expose
    String accessConsent;


    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getAccountRelationship() {
        return accountRelationship;
    }

    public void setAccountRelationship(String accountRelationship) {
        this.accountRelationship = accountRelationship;
    }

    public String getAccessConsent() {
        return accessConsent;
    }

    public void setAccessConsent(String accessConsent) {
        this.accessConsent = accessConsent;
    }

    public String getMaskedCardNbr() {
        return maskedCardNbr;
    }

    public void setMaskedCardNbr(String maskedCardNbr) {
        this.maskedCardNbr = maskedCardNbr;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getTransientReference() {
        return transientReference;
    }

    public void setTransientReference(String transientReference) {
        this.transientReference = transientReference;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getLoyaltyNumber() {
        return loyaltyNumber;
    }

    public void setLoyaltyNumber(String loyaltyNumber) {
        this.loyaltyNumber = loyaltyNumber;
    }

}
