package com.dratabex.trianglelib.entity.response;

import com.google.gson.annotations.Expose;

/**
 * Gson response; fields missing from the JSON stay null, false or zero.
 */
public class ActivateRes {
    @Expose
    String userId;
    @Expose
    String walletStatus;

    public String getUserId() {
        return userId;
    }

    public String getWalletStatus() {
        return walletStatus;
    }
}
