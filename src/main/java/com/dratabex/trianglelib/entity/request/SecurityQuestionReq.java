/*
 * Request payload carrying only a wallet status string, exposed to Gson and passed through its
 * accessors unchanged.
 */
package com.dratabex.trianglelib.entity.request;

import com.google.gson.annotations.Expose;

public class SecurityQuestionReq {

    @Expose
    String walletStatus;

    public String getWalletStatus() {
        return walletStatus;
    }

    public void setWalletStatus(String walletStatus) {
        this.walletStatus = walletStatus;
    }
}
