/*
 * Request payload holding only an unblock code string, exposed to Gson and stored without
 * validation.
 */
package com.dratabex.trianglelib.entity.request;

import com.google.gson.annotations.Expose;

public class VerifyUnblockCodeReq {
    @Expose
    String unblockCode;

    public String getUnblockCode() {
        return unblockCode;
    }

    public void setUnblockCode(String unblockCode) {
        this.unblockCode = unblockCode;
    }
}
