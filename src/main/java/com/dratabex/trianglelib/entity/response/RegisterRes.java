/*
 * Holds the parsed reply with a wallet id, wallet status, auth key and display-cards value, all as
 * @Expose strings that stay null when the JSON omits them.
 */
package com.dratabex.trianglelib.entity.response;

import com.google.gson.annotations.Expose;

public class RegisterRes {
    @Expose
    String walletID;

    @Expose
    String walletStatus;

    @Expose
    String authKey;

    public String getWalletID() {
        return walletID;
    }

    public String getDisplayCards() {
        return displayCards;
    }

    public void setDisplayCards(String displayCards) {
        this.displayCards = displayCards;
    }

    /**
     * Stored as a plain string like the other fields, so any structure inside it is left to the
     * caller to interpret.
     */
    @Expose
    String displayCards;

    public void setWalletID(String walletID) {
        this.walletID = walletID;
    }

    public String getWalletStatus() {
        return walletStatus;
    }

    public void setWalletStatus(String walletStatus) {
        this.walletStatus = walletStatus;
    }

    public String getAuthKey() {
        return authKey;
    }

    public void setAuthKey(String authKey) {
        this.authKey = authKey;
    }
}
