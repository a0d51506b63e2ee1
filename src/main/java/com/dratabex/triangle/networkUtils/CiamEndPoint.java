/*
 * Gson model holding a flat set of endpoint strings, one field per JSON key, each with a getter
 * and setter that pass the value through untouched. Unlike BankEndPoint, no base address is stored
 * or joined here, so whatever the JSON holds is what callers receive. A key missing from the JSON
 * leaves its getter returning null.
 */
package com.dratabex.triangle.networkUtils;

import com.google.gson.annotations.Expose;

/**
 * Setters exist alongside getters so the object can also be filled or changed in code after
 * parsing; nothing here validates the strings, so an empty or malformed value passes straight
 * through.
 */
public class CiamEndPoint {

    @Expose
    private String retrieveLoyaltyTransactions;

    @Expose
    private String linkLoyalty;

    @Expose
    private String validateLoyaltyId;

    @Expose
    private String checkLoyaltyId;

    @Expose
    private String resendVerification;

    @Expose
    private String validateCreditCardAssociation;

    /**
     * The key Gson looks for is this exact spelling, validateLoyalityCard; it is read separately
     * from validateLoyaltyId, and neither falls back on the other.
     */
    @Expose
    private String validateLoyalityCard;


    @Expose
    private String merge;

    /**
     * triangleId is declared here but its accessors sit at the end of the class; field order has
     * no effect on Gson matching.
     */
    @Expose
    private String triangleId;

    @Expose
    private String gigyaJWT;

    @Expose
    private String accountProfile;

    @Expose
    private String loyalty;

    @Expose
    private String jobsAndJoys;

    /**
     * The underscore is part of the key too, and the accessors keep it in their names,
     * getLoyaltyCardLookup_dss and setLoyaltyCardLookup_dss.
     */
    @Expose
    private String loyaltyCardLookup_dss;

    @Expose
    private String retrieveConfigurations;

    @Expose
    private String persistDeviceInfo;

    @Expose
    private String retrieveMessages;

    @Expose
    private String retrieveMessageDetail;

    @Expose
    private String signOut;


    /**
     * Returns the stored value as is; any base address must be added by the caller, since this
     * class keeps none.
     */
    public String getRetrieveLoyaltyTransactions() {
        return retrieveLoyaltyTransactions;
    }

    public void setRetrieveLoyaltyTransactions(String retrieveLoyaltyTransactions) {
        this.retrieveLoyaltyTransactions = retrieveLoyaltyTransactions;
    }

    public String getLinkLoyalty() {
        return linkLoyalty;
    }

    public void setLinkLoyalty(String linkLoyalty) {
        this.linkLoyalty = linkLoyalty;
    }

    public String getValidateLoyaltyId() {
        return validateLoyaltyId;
    }

    public void setValidateLoyaltyId(String validateLoyaltyId) {
        this.validateLoyaltyId = validateLoyaltyId;
    }

    public String getCheckLoyaltyId() {
        return checkLoyaltyId;
    }

    public void setCheckLoyaltyId(String checkLoyaltyId) {
        this.checkLoyaltyId = checkLoyaltyId;
    }

    public String getResendVerification() {
        return resendVerification;
    }

    public void setResendVerification(String resendVerification) {
        this.resendVerification = resendVerification;
    }

    public String getValidateCreditCardAssociation() {
        return validateCreditCardAssociation;
    }

    public void setValidateCreditCardAssociation(String validateCreditCardAssociation) {
        this.validateCreditCardAssociation = validateCreditCardAssociation;
    }

    public String getValidateLoyalityCard() {
        return validateLoyalityCard;
    }

    public void setValidateLoyalityCard(String validateLoyalityCard) {
        this.validateLoyalityCard = validateLoyalityCard;
    }

    public String getMerge() {
        return merge;
    }

    public void setMerge(String merge) {
        this.merge = merge;
    }

    public String getGigyaJWT() {
        return gigyaJWT;
    }

    public void setGigyaJWT(String gigyaJWT) {
        this.gigyaJWT = gigyaJWT;
    }

    public String getAccountProfile() {
        return accountProfile;
    }

    public void setAccountProfile(String accountProfile) {
        this.accountProfile = accountProfile;
    }

    public String getLoyalty() {
        return loyalty;
    }

    public void setLoyalty(String loyalty) {
        this.loyalty = loyalty;
    }

    public String getJobsAndJoys() {
        return jobsAndJoys;
    }

    public void setJobsAndJoys(String jobsAndJoys) {
        this.jobsAndJoys = jobsAndJoys;
    }

    public String getLoyaltyCardLookup_dss() {
        return loyaltyCardLookup_dss;
    }

    public void setLoyaltyCardLookup_dss(String loyaltyCardLookup_dss) {
        this.loyaltyCardLookup_dss = loyaltyCardLookup_dss;
    }

    public String getRetrieveConfigurations() {
        return retrieveConfigurations;
    }

    public void setRetrieveConfigurations(String retrieveConfigurations) {
        this.retrieveConfigurations = retrieveConfigurations;
    }

    public String getPersistDeviceInfo() {
        return persistDeviceInfo;
    }

    public void setPersistDeviceInfo(String persistDeviceInfo) {
        this.persistDeviceInfo = persistDeviceInfo;
    }

    public String getRetrieveMessages() {
        return retrieveMessages;
    }

    public void setRetrieveMessages(String retrieveMessages) {
        this.retrieveMessages = retrieveMessages;
    }

    public String getRetrieveMessageDetail() {
        return retrieveMessageDetail;
    }

    public void setRetrieveMessageDetail(String retrieveMessageDetail) {
        this.retrieveMessageDetail = retrieveMessageDetail;
    }

    public String getSignOut() {
        return signOut;
    }

    public void setSignOut(String signOut) {
        this.signOut = signOut;
    }

    /**
     * Like every getter here, returns null if the JSON had no triangleId key and nothing set it.
     */
    public String getTriangleId() {
        return triangleId;
    }

    public void setTriangleId(String triangleId) {
        this.triangleId = triangleId;
    }
}
