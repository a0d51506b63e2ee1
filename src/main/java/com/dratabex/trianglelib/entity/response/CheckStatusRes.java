/*
 * Response payload with a card-available flag and a wallet status string.
 */
package com.dratabex.trianglelib.entity.response;

import com.google.gson.annotations.Expose;

public class CheckStatusRes {
    /**
     * The field name keeps the is prefix while its accessors are isCardAvailable and
     * setCardAvailable. Gson matches JSON keys by field name, not by accessor.
     */
    @Expose
    boolean isCardAvailable;
    @Expose
    String walletStatus;

    public boolean isCardAvailable() {
        return isCardAvailable;
    }

    public void setCardAvailable(boolean cardAvailable) {
        isCardAvailable = cardAvailable;
    }

    public String getWalletStatus() {
        return walletStatus;
    }

    public void setWalletStatus(String walletStatus) {
        this.walletStatus = walletStatus;
    }
}
