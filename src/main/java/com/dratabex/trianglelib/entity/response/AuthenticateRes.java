/*
 * Gson-exposed response fields: a terms flag, a token expiry duration, server and wallet-creation
 * timestamps, a user id and a display-cards string. Accessors are plain and do no conversion.
 */
package com.dratabex.trianglelib.entity.response;

import com.google.gson.annotations.Expose;

public class AuthenticateRes {

    /**
     * Primitive boolean, so it reads false when the field is absent from the response.
     */
    @Expose
    boolean newTermsConditionAvailable;
    /**
     * These primitive longs stay 0 when missing from the JSON, so callers cannot tell an absent
     * value from a real zero.
     */
    @Expose
    long tokenExpiryDuration;
    @Expose
    long serverTimestamp;
    @Expose
    String userId;
    @Expose
    long walletCreateTimeStamp;
    /**
     * Kept as one string; this class does not split or parse it.
     */
    @Expose
    String displayCards;

    public boolean isNewTermsConditionAvailable() {
        return newTermsConditionAvailable;
    }

    public void setNewTermsConditionAvailable(boolean newTermsConditionAvailable) {
        this.newTermsConditionAvailable = newTermsConditionAvailable;
    }

    public long getTokenExpiryDuration() {
        return tokenExpiryDuration;
    }

    public void setTokenExpiryDuration(long tokenExpiryDuration) {
        this.tokenExpiryDuration = tokenExpiryDuration;
    }

    public long getServerTimestamp() {
        return serverTimestamp;
    }

    public void setServerTimestamp(long serverTimestamp) {
        this.serverTimestamp = serverTimestamp;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getWalletCreateTimeStamp() {
        return walletCreateTimeStamp;
    }

    public void setWalletCreateTimeStamp(long walletCreateTimeStamp) {
        this.walletCreateTimeStamp = walletCreateTimeStamp;
    }

    public String getDisplayCards() {
        return displayCards;
    }

    public void setDisplayCards(String displayCards) {
        this.displayCards = displayCards;
    }
}
