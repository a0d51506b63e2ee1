/*
 * Request payload holding just a passcode string, exposed to Gson and stored exactly as set.
 */
package com.dratabex.trianglelib.entity.request;

import com.google.gson.annotations.Expose;

public class UnlockReq {
    @Expose
    String passcode;

    public String getPasscode() {
        return passcode;
    }

    public void setPasscode(String passcode) {
        this.passcode = passcode;
    }
}
