/*
 * Holds a parsed reply carrying only the wallet status string, null when the JSON omits it.
 */
package com.dratabex.trianglelib.entity.response;

import com.google.gson.annotations.Expose;

public class RemoveCardRes {
    @Expose
    String walletStatus;

    public String getWalletStatus() {
        return walletStatus;
    }

    public void setWalletStatus(String walletStatus) {
        this.walletStatus = walletStatus;
    }
}
