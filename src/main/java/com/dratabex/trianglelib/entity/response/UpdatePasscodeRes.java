package com.dratabex.trianglelib.entity.response;

import com.google.gson.annotations.Expose;

/**
 * Gson response; fields missing from the JSON stay null, false or zero.
 */
public class UpdatePasscodeRes {
    @Expose
    String userId;
    @Expose
    OfflineTokenRes changePINSyncResponse;

    public String getUserId() {
        return userId;
    }

    public OfflineTokenRes getChangePINSyncResponse() {
        return changePINSyncResponse;
    }
}
