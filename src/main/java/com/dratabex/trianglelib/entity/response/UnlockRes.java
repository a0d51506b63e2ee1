package com.dratabex.trianglelib.entity.response;

import com.google.gson.annotations.Expose;

/**
 * Gson response; fields missing from the JSON stay null, false or zero.
 */
public class UnlockRes {
    @Expose
    String userId;
    @Expose
    String walletStatus;
    @Expose
    OfflineTokenRes changePINSyncResponse;

    public String getUserId() {
        return userId;
    }

    public String getWalletStatus() {
        return walletStatus;
    }

    public OfflineTokenRes getChangePINSyncResponse() {
        return changePINSyncResponse;
    }
}
