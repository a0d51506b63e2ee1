/*
 * Holds named string values, one per remote operation, which Gson fills from JSON and the rest of
 * the app reads through getters. When Gson is built to require @Expose, only annotated fields are
 * used, and every field here carries it. There is no @SerializedName, so each field's exact name
 * is the JSON key it reads and writes, including spellings such as "Loyality" and the lower-case
 * "preactivationsignup". Getters and setters only copy the reference, with no checks or derived
 * values.
 */
package com.dratabex.triangle.networkUtils;

import com.google.gson.annotations.Expose;

public class HybrisEndPoint {
    /**
     * Any key missing from the parsed JSON leaves its field null, so callers must expect null from
     * any getter here.
     */
    @Expose
    private String jnjtraits;
    @Expose
    private String retrieveProfile;
    @Expose
    private String retrieveMessages;
    @Expose
    private String retrieveLoyalty;
    @Expose
    private String passbookPKPass;
    @Expose
    private String loyaltyCardLookup;

    /**
     * Fields are declared in several groups between the accessors. Gson matches by name, so a
     * field's position in the class does not affect parsing.
     */
    @Expose
    private String checkLoyaltyId;
    @Expose
    private String retrieveConfigurations;

    @Expose
    private String signIn;

    @Expose
    private String signOut;

    @Expose
    private String validateLoyaltyId;

    @Expose
    private String authenticate;

    /**
     * The key keeps the mixed case "isUniqueHybrisEmailID". Renaming the field to tidy the case
     * would stop it matching that key.
     */
    @Expose
    private String isUniqueHybrisEmailID;

    @Expose
    private String preactivationsignup;

    @Expose
    private String resendactivation;

    /**
     * Like every accessor in this class, these accept and return null unchanged and do no trimming
     * or validation.
     */
    public String getPreactivationsignup() {
        return preactivationsignup;
    }

    public void setPreactivationsignup(String preactivationsignup) {
        this.preactivationsignup = preactivationsignup;
    }

    public String getResendactivation()
    {
        return resendactivation;
    }

    public void setResendactivation(String resendactivation) {
        this.resendactivation = resendactivation;
    }

    public String getValidateLoyaltyId() {
        return validateLoyaltyId;
    }

    public void setValidateLoyaltyId(String validateLoyaltyId) {
        this.validateLoyaltyId = validateLoyaltyId;
    }

    /**
     * Declared after the accessors above but exposed and parsed the same way as the fields at the
     * top.
     */
    @Expose
    private String signUp;

    public String getSignUp() {
        return signUp;
    }

    public void setSignUp(String signUp) {
        this.signUp = signUp;
    }

    @Expose
    private String activateOffer;

    public String getActivateOffer() {
        return activateOffer;
    }

    public void setActivateOffer(String activateOffer) {
        this.activateOffer = activateOffer;
    }

    @Expose
    private String merge;

    public String getMerge() {
        return merge;
    }

    public void setMerge(String merge) {
        this.merge = merge;
    }

    @Expose
    private String offers;

    public String getOffers() {
        return offers;
    }

    public void setOffers(String offers) {
        this.offers = offers;
    }
    /**
     * The accessors for this last group sit further down. As elsewhere, each one simply returns or
     * replaces the stored string.
     */
    @Expose
    private String retrieveMessageDetail;
    @Expose
    private String linkLoyalty;
    @Expose
    private String apnsRegister;
    /**
     * The misspelt name is the JSON key Gson matches, so it must stay as written unless the
     * incoming JSON changes too.
     */
    @Expose
    private String retrieveLoyalityTransactions;
    @Expose
    private String validateCreditCardAssociation;
    /**
     * The same spelling rule applies as for retrieveLoyalityTransactions: the field name is the
     * key.
     */
    @Expose
    private String validateLoyalityCard;


    public String getRetrieveMessageDetail() {
        return retrieveMessageDetail;
    }

    public void setRetrieveMessageDetail(String retrieveMessageDetail) {
        this.retrieveMessageDetail = retrieveMessageDetail;
    }

    public String getLinkLoyalty() {
        return linkLoyalty;
    }

    public void setLinkLoyalty(String linkLoyalty) {
        this.linkLoyalty = linkLoyalty;
    }

    /**
     * @return The apnsRegister
     */
    public String getApnsRegister() {
        return apnsRegister;
    }

    /**
     * @param apnsRegister The apnsRegister
     */
    public void setApnsRegister(String apnsRegister) {
        this.apnsRegister = apnsRegister;
    }


    /**
     * @return The retrieveLoyalityTransactions
     */
    public String getRetrieveLoyalityTransactions() {
        return retrieveLoyalityTransactions;
    }

    /**
     * @param retrieveLoyalityTransactions The retrieveLoyalityTransactions
     */
    public void setRetrieveLoyalityTransactions(String retrieveLoyalityTransactions) {
        this.retrieveLoyalityTransactions = retrieveLoyalityTransactions;
    }


    /**
     * @return The authenticate
     */
    public String getAuthenticate() {
        return authenticate;
    }

    /**
     * @param authenticate The authenticate
     */
    public void setAuthenticate(String authenticate) {
        this.authenticate = authenticate;
    }


    /**
     * @return The isUniqueHybrisEmailID
     */
    public String getIsUniqueHybrisEmailID() {
        return isUniqueHybrisEmailID;
    }

    /**
     * @param isUniqueHybrisEmailID The isUniqueHybrisEmailID
     */
    public void setIsUniqueHybrisEmailID(String isUniqueHybrisEmailID) {
        this.isUniqueHybrisEmailID = isUniqueHybrisEmailID;
    }

    /**
     * @return The retrieveProfile
     */
    public String getRetrieveProfile() {
        return retrieveProfile;
    }

    /**
     * @param retrieveProfile The retrieveProfile
     */
    public void setRetrieveProfile(String retrieveProfile) {
        this.retrieveProfile = retrieveProfile;
    }

    /**
     * @return The validateCreditCardAssociation
     */
    public String getValidateCreditCardAssociation() {
        return validateCreditCardAssociation;
    }

    /**
     * @param validateCreditCardAssociation The validateCreditCardAssociation
     */
    public void setValidateCreditCardAssociation(String validateCreditCardAssociation) {
        this.validateCreditCardAssociation = validateCreditCardAssociation;
    }

    /**
     * @return The retrieveMessages
     */
    public String getRetrieveMessages() {
        return retrieveMessages;
    }

    /**
     * @param retrieveMessages The retrieveMessages
     */
    public void setRetrieveMessages(String retrieveMessages) {
        this.retrieveMessages = retrieveMessages;
    }

    /**
     * @return The retrieveLoyalty
     */
    public String getRetrieveLoyalty() {
        return retrieveLoyalty;
    }

    /**
     * @param retrieveLoyalty The retrieveLoyalty
     */
    public void setRetrieveLoyalty(String retrieveLoyalty) {
        this.retrieveLoyalty = retrieveLoyalty;
    }

    /**
     * @return The passbookPKPass
     */
    public String getPassbookPKPass() {
        return passbookPKPass;
    }

    /**
     * @param passbookPKPass The passbookPKPass
     */
    public void setPassbookPKPass(String passbookPKPass) {
        this.passbookPKPass = passbookPKPass;
    }

    /**
     * @return The loyaltyCardLookup
     */
    public String getLoyaltyCardLookup() {
        return loyaltyCardLookup;
    }

    /**
     * @param loyaltyCardLookup The loyaltyCardLookup
     */
    public void setLoyaltyCardLookup(String loyaltyCardLookup) {
        this.loyaltyCardLookup = loyaltyCardLookup;
    }


    /**
     * @return The signIn
     */
    public String getSignIn() {
        return signIn;
    }

    /**
     * @param signIn The signIn
     */
    public void setSignIn(String signIn) {
        this.signIn = signIn;
    }

    /**
     * @return The signOut
     */
    public String getSignOut() {
        return signOut;
    }

    /**
     * @param signOut The signOut
     */
    public void setSignOut(String signOut) {
        this.signOut = signOut;
    }

    /**
     * @return The checkLoyaltyId
     */
    public String getCheckLoyaltyId() {
        return checkLoyaltyId;
    }

    /**
     * @param checkLoyaltyId The checkLoyaltyId
     */
    public void setCheckLoyaltyId(String checkLoyaltyId) {
        this.checkLoyaltyId = checkLoyaltyId;
    }

    /**
     * @return The validateLoyalityCard
     */
    public String getValidateLoyalityCard() {
        return validateLoyalityCard;
    }

    /**
     * @param validateLoyalityCard The validateLoyalityCard
     */
    public void setValidateLoyalityCard(String validateLoyalityCard) {
        this.validateLoyalityCard = validateLoyalityCard;
    }


    /**
     * @return The retrieveConfigurations
     */
    public String getRetrieveConfigurations() {
        return retrieveConfigurations;
    }

    /**
     * @param retrieveConfigurations The retrieveConfigurations
     */
    public void setRetrieveConfigurations(String retrieveConfigurations) {
        this.retrieveConfigurations = retrieveConfigurations;
    }

    /**
     * @return The jnjtraits
     */
    public String getJnjtraits() {
        return jnjtraits;
    }

    /**
     * @param jnjtraits The jnjtraits
     */
    public void setJnjtraits(String jnjtraits) {
        this.jnjtraits = jnjtraits;
    }
}
