/*
 * Maps a user profile from JSON with Gson: identity fields, email details, terms-and-conditions
 * acceptance and state as Strings, plus a nested list of card entries. Gson fills registeredCards
 * by building one TriangleCardServiceResponse per array element, taken from the list field's
 * generic type. The accessors read and write fields directly.
 */
package com.dratabex.triangle.crimsonEntity.triangleResponse;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ReteriveProfileServiceResponse {

    @Expose
    String type;
    @Expose
    String username;
    @Expose
    String commonName;
    @Expose
    String emailAddress;
    @Expose
    String emailAddressMaintenanceDate;
    /**
     * Acceptance is a String, not a boolean, so checks must compare its text; a missing key leaves
     * it null.
     */
    @Expose
    String isTermsConditionsAccepted;
    @Expose
    String termsConditionsVersion;
    @Expose
    String profileState;
    /**
     * Stays null when the JSON has no registeredCards key, so callers must null-check before
     * iterating; an empty JSON array gives an empty list instead.
     */
    @Expose
    private List<TriangleCardServiceResponse> registeredCards = null;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCommonName() {
        return commonName;
    }

    public void setCommonName(String commonName) {
        this.commonName = commonName;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getEmailAddressMaintenanceDate() {
        return emailAddressMaintenanceDate;
    }

    public void setEmailAddressMaintenanceDate(String emailAddressMaintenanceDate) {
        this.emailAddressMaintenanceDate = emailAddressMaintenanceDate;
    }

    public String getIsTermsConditionsAccepted() {
        return isTermsConditionsAccepted;
    }

    public void setIsTermsConditionsAccepted(String isTermsConditionsAccepted) {
        this.isTermsConditionsAccepted = isTermsConditionsAccepted;
    }

    public String getTermsConditionsVersion() {
        return termsConditionsVersion;
    }

    public void setTermsConditionsVersion(String termsConditionsVersion) {
        this.termsConditionsVersion = termsConditionsVersion;
    }

    public String getProfileState() {
        return profileState;
    }

    public void setProfileState(String profileState) {
        this.profileState = profileState;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes cards changes this profile.
     */
    public List<TriangleCardServiceResponse> getRegisteredCards() {
        return registeredCards;
    }

    public void setRegisteredCards(List<TriangleCardServiceResponse> registeredCards) {
        this.registeredCards = registeredCards;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
