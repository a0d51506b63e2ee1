/*
 * Gson model of endpoint paths with a shared baseUrl; three getters return full addresses by
 * joining baseUrl with the stored path, while the others return their value unchanged.
 */
package com.dratabex.triangle.networkUtils;

import com.google.gson.annotations.Expose;

public class BankEndPoint {

    @Expose
    private String baseUrl;
    @Expose
    private String retrieveProfile;
    @Expose
    private String retrieveTransactions;
    @Expose
    private String retrieveAccount;
    @Expose
    private String retrieveOffers;
    @Expose
    private String updateOffer;

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Plain concatenation with no separator: baseUrl "A/" and retrieveProfile "p" give "A/p", so
     * the slash must be in one of the parts.
     */
    public String getRetrieveProfile() {
        return baseUrl + retrieveProfile;
    }

    public void setRetrieveProfile(String retrieveProfile) {
        this.retrieveProfile = retrieveProfile;
    }

    public String getRetrieveTransactions() {
        return baseUrl+retrieveTransactions;
    }

    public void setRetrieveTransactions(String retrieveTransactions) {
        this.retrieveTransactions = retrieveTransactions;
    }

    public String getRetrieveAccount() {
        return baseUrl + retrieveAccount;
    }

    public void setRetrieveAccount(String retrieveAccount) {
        this.retrieveAccount = retrieveAccount;
    }

    /**
     * Unlike the getters above, no baseUrl is prepended, so this returns exactly what was parsed
     * or set.
     */
    public String getRetrieveOffers() {
        return retrieveOffers;
    }

    public void setRetrieveOffers(String retrieveOffers) {
        this.retrieveOffers = retrieveOffers;
    }

    public String getUpdateOffer() {
        return updateOffer;
    }

    public void setUpdateOffer(String updateOffer) {
        this.updateOffer = updateOffer;
    }

}
