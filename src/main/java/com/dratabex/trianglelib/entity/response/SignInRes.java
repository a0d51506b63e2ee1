package com.dratabex.trianglelib.entity.response;

import com.google.gson.annotations.Expose;

/**
 * Gson response; fields missing from the JSON stay null, false or zero.
 */
public class SignInRes {
    @Expose
    String walletId;
    @Expose
    String status;
    @Expose
    long walletCreateTimeStamp;

    public String getWalletId() {
        return walletId;
    }

    public String getStatus() {
        return status;
    }

    public long getWalletCreateTimeStamp() {
        return walletCreateTimeStamp;
    }
}
